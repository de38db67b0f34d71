// Stand-in for RxDownload4's Progress: bytes downloaded of the total.
package zlc.season.rxdownload4

class Progress(
        var downloadSize: Long = 0,
        var totalSize: Long = 0,
        var isChunked: Boolean = false
) {
    fun percent(): Double = if (isChunked || totalSize <= 0) 0.0 else downloadSize * 100.0 / totalSize
}
