// Stand-in for Tencent COS's TransferConfig: part sizes of multipart transfers.
package com.tencent.cos.xml.transfer;

public class TransferConfig {
    final long divisionForUpload;
    final long sliceSizeForUpload;

    private TransferConfig(Builder builder) {
        divisionForUpload = builder.divisionForUpload;
        sliceSizeForUpload = builder.sliceSizeForUpload;
    }

    public static class Builder {
        private long divisionForUpload = 2 * 1024 * 1024;
        private long sliceSizeForUpload = 1024 * 1024;
        private long divisionForCopy = 5242880;
        private long sliceSizeForCopy = 5242880;

        public Builder setDivisionForUpload(long size) {
            divisionForUpload = size;
            return this;
        }

        public Builder setSliceSizeForUpload(long size) {
            sliceSizeForUpload = size;
            return this;
        }

        public Builder setDividsionForCopy(long size) {
            divisionForCopy = size;
            return this;
        }

        public Builder setSliceSizeForCopy(long size) {
            sliceSizeForCopy = size;
            return this;
        }

        /**
         * Unlike the real TransferConfig, build() keeps only the upload sizes; copy sizes set here
         * are dropped.
         */
        public TransferConfig build() {
            return new TransferConfig(this);
        }
    }
}
