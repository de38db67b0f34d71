#!/bin/sh
# Builds the app and runs its tests: Debian's aapt + API-29 framework-res, then one Maven run.
set -e
cd "$(dirname "$0")"
if ! command -v aapt >/dev/null 2>&1 || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
    apt-get update -qq
    DEBIAN_FRONTEND=noninteractive apt-get install -y -qq aapt android-framework-res >/dev/null
fi
exec mvn -B -ntp verify "$@"   # not -q: keep Surefire's "Tests run:" summary in the log
