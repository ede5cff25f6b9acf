package cn.admobiletop.adsuyi.ad.error;

/** Stand-in for the ADSuyi ad SDK's error. */
public class ADSuyiError {
    public final int code;
    public final String error;

    public ADSuyiError(int code, String error) {
        this.code = code;
        this.error = error;
    }

    @Override
    public String toString() {
        return "ADSuyiError(" + code + ", " + error + ")";
    }
}
