/*
 * Holds an oil sample number, a server URL string and a list of voucher image entries, each an
 * ImageUrl wrapping one voucherurl string. It neither extends BaseBean nor implements Parcelable.
 */
package com.garteno.youjiajiadriver.http.bean;

import java.util.List;

public class UploadReceiptBean {

    private String oilsamplenum;
    private List<ImageUrl> voucherurls;
    private String serverurl;

    public String getServerurl() {
        return serverurl;
    }

    public void setServerurl(String serverurl) {
        this.serverurl = serverurl;
    }

    public String getOilsamplenum() {
        return oilsamplenum;
    }

    public void setOilsamplenum(String oilsamplenum) {
        this.oilsamplenum = oilsamplenum;
    }

    public List<ImageUrl> getVoucherurls() {
        return voucherurls;
    }

    public void setVoucherurls(List<ImageUrl> voucherurls) {
        this.voucherurls = voucherurls;
    }

    /**
     * A non-static inner class, so every ImageUrl instance needs an enclosing UploadReceiptBean
     * and is created with outer.new ImageUrl().
     */
    public class ImageUrl {

        private String voucherurl;

        public String getVoucherurl() {
            return voucherurl;
        }

        public void setVoucherurl(String voucherurl) {
            this.voucherurl = voucherurl;
        }
    }
}
