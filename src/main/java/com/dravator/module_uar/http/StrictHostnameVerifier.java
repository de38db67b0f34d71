/*
 * Checks that the host name of a TLS connection matches the server's certificate, using only the
 * certificate's subject alternative names. verify takes the first peer certificate. verifyHostname
 * then treats the name as an IP address if it matches IP_PATTERN and compares it with IP-address
 * entries; otherwise it lowercases the name and compares it with DNS-name entries through
 * matchesHostPattern. The subject common name is never consulted, so a certificate without a
 * matching alternative name fails. Certificate parsing errors and SSL errors yield false rather
 * than an exception.
 */
package com.dravator.module_uar.http;

import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;

/**
 * <desc>
 * 域名校验工具类
 */
public class StrictHostnameVerifier implements HostnameVerifier {

    /**
     * Shared instance; HttpExecutor creates its own instance instead, which behaves the same
     * because the class keeps no per-instance state.
     */
    public static final StrictHostnameVerifier INSTANCE = new StrictHostnameVerifier();

    /**
     * GeneralName tag numbers returned by X509Certificate.getSubjectAlternativeNames: 2 is dNSName
     * and 7 is iPAddress.
     */
    private static final int DNS_NAME_TYPE = 2;

    private static final int IP_ADDRESS_TYPE = 7;

    /**
     * Anything with a colon among hex digits counts as IPv6, and any run of digits and dots counts
     * as IPv4; the match only decides which kind of alternative name to compare against.
     */
    private static final Pattern IP_PATTERN = Pattern.compile(
            // Matches a sequence containing only hexadecimal digits and colons
            "([0-9a-fA-F]*:[0-9a-fA-F:.]*)|" +
                    // Matches dotted-quad, like 1.2.3.4
                    "([\\d.]+)");

    StrictHostnameVerifier() {
    }

    /**
     * Returns list of subjectAlts.
     */
    public static List<String> getSubjectAltNames(X509Certificate cert) {
        // IP entries come first, then DNS entries, each in the order the certificate lists them.
        List<String> ipAddresses = getSubjectAltNamesOfType(cert, IP_ADDRESS_TYPE);
        List<String> dnsNames = getSubjectAltNamesOfType(cert, DNS_NAME_TYPE);
        List<String> subjectAltNames = new ArrayList<>(ipAddresses.size() + dnsNames.size());
        subjectAltNames.addAll(ipAddresses);
        subjectAltNames.addAll(dnsNames);
        return subjectAltNames;
    }

    private static List<String> getSubjectAltNamesOfType(X509Certificate cert, int type) {
        List<String> result = new ArrayList<String>();
        try {
            Collection<List<?>> subjectAltNames = cert.getSubjectAlternativeNames();
            // Return an empty list if there aren't any.
            if (subjectAltNames == null) {
                return Collections.emptyList();
            }
            for (List<?> item : subjectAltNames) {
                // Each entry is a [type, value] list; null or short entries are skipped.
                if (item == null || item.size() < 2) {
                    continue;
                }
                Integer altNameType = (Integer) item.get(0);
                if (altNameType == null || altNameType.intValue() != type) {
                    continue;
                }
                // For types 2 and 7 the value is a String, per the getSubjectAlternativeNames
                // contract.
                String altName = (String) item.get(1);
                if (altName != null) {
                    result.add(altName);
                }
            }
            return result;
        } catch (CertificateParsingException e) {
            // A certificate whose alternative names cannot be parsed is treated as having none, so
            // verification fails.
            return Collections.emptyList();
        }
    }

    public static boolean isIpAddress(String hostname) {
        return IP_PATTERN.matcher(hostname).matches();
    }

    private boolean matchDnsName(String dnsName, X509Certificate cert) {
        // Only the host is lowercased here; matchesHostPattern lowercases the pattern, so the
        // comparison ignores case.
        dnsName = dnsName.toLowerCase(Locale.US);
        List<String> nameAlts = getSubjectAltNamesOfType(cert, DNS_NAME_TYPE);
        for (String nameAlt : nameAlts) {
            if (matchesHostPattern(dnsName, nameAlt)) {
                return true;
            }
        }
        return false;
    }

    private boolean matchIpAddress(String ipAddress, X509Certificate cert) {
        List<String> nameAlts = getSubjectAltNamesOfType(cert, IP_ADDRESS_TYPE);
        int size = nameAlts.size();
        for (int i = 0; i < size; i++) {
            // Addresses are compared as text ignoring case, so both sides must use the same
            // notation to match.
            if (ipAddress.equalsIgnoreCase(nameAlts.get(i))) {
                return true;
            }
        }
        return false;
    }


    public boolean verifyHostname(String hostname, X509Certificate cert) {
        if (isIpAddress(hostname)) {
            return matchIpAddress(hostname, cert);
        } else {
            return matchDnsName(hostname, cert);
        }
    }

    /**
     * Matches a hostname against a certificate name, which may hold a single
     * leading wildcard label ("*.").
     */
    public boolean matchesHostPattern(String hostname, String pattern) {
        // Empty names, and names that start with a dot or end in two dots, are rejected before any
        // matching.
        if (hostname == null || hostname.length() == 0
                || hostname.startsWith(".") || hostname.endsWith("..")
                || pattern == null || pattern.length() == 0
                || pattern.startsWith(".") || pattern.endsWith("..")) {
            return false;
        }
        // Both sides get a trailing dot so that "a.com" and "a.com." compare as equal.
        if (!hostname.endsWith(".")) {
            hostname += ".";
        }
        if (!pattern.endsWith(".")) {
            pattern += ".";
        }
        pattern = pattern.toLowerCase(Locale.US);

        if (!pattern.contains("*")) {
            // Not a pattern, so check for equality.
            return hostname.equals(pattern);
        }
        // Wildcard match
        if (!pattern.startsWith("*.")
                || pattern.indexOf('*', 1) != -1) {
            // Only one wildcard, forming the whole first label, is accepted; "a*.b.com" or
            // "*.*.com" fail here.
            return false;
        }

        // hostname must be at least as long as the pattern because
        // asterisk must match the entire part of hostname.
        if (hostname.length() < pattern.length()) {
            return false;
        }
        // A bare "*" becomes "*." after normalization and would match any single label, so it is
        // refused.
        if ("*.".equals(pattern)) {
            return false;
        }
        // Get the end part of hostname to verify. This part's length must
        // be as same as the pattern and start with ".".
        final String hostnameEnding = pattern.substring(1);
        // Example: host a.b.com and pattern *.b.com become "a.b.com." and "*.b.com.", and the
        // ending ".b.com." matches.
        if (!hostname.endsWith(hostnameEnding)) {
            return false;
        }
        // Asterisk can NOT match a dot.
        final int remainingLength = hostname.length() - hostnameEnding.length();
        // Continuing the example, remainingLength is 8-7=1 and there is no dot before index 1, so
        // a.b.com matches; for x.a.b.com the prefix "x.a" has a dot at index 1, so the wildcard
        // would span two labels and the match fails.
        if (remainingLength > 0) { // Can ignore the first '.'.
            final int secondLastDotIndex =
                    hostname.lastIndexOf('.', remainingLength - 1);
            if (secondLastDotIndex != -1) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean verify(String hostname, SSLSession session) {
        try {
            // Only the first certificate in the peer chain, the server's own, is checked;
            // SSLPeerUnverifiedException is an SSLException, so an unverified peer gives false.
            return verifyHostname(hostname,
                    (X509Certificate) session.getPeerCertificates()[0]);
        } catch (SSLException e) {
          return false;
        }
    }
}
