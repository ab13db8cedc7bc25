/*
 * Carries the two strings the server returns for authorizing the bound watch with WeChat: the
 * device id and the ticket to show as a QR code. Both are printed by toString.
 */
package xfkj.fitpro.model.sever.reponse;

/**
 * WeChat device authorization of the bound watch: the id given to the watch and the ticket
 * shown as a QR code.
 */
public class AuthorizedQrcodeResponse {
    /**
     * Device id assigned to the watch.
     */
    private String deviceid;
    /**
     * Text of the QR code.
     */
    private String qrticket;

    public String getDeviceid() {
        return deviceid;
    }

    public void setDeviceid(String deviceid) {
        this.deviceid = deviceid;
    }

    public String getQrticket() {
        return qrticket;
    }

    public void setQrticket(String qrticket) {
        this.qrticket = qrticket;
    }

    @Override
    public String toString() {
        return "AuthorizedQrcodeResponse{" +
                "deviceid='" + deviceid + '\'' +
                ", qrticket='" + qrticket + '\'' +
                '}';
    }
}
