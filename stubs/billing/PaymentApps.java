package billing;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the payment apps (WeChat pay and its mini programs, Alipay), which cannot be had
 * here: an order handed to one is kept and stays unpaid; nothing is charged and no server is told.
 */
public final class PaymentApps {

    /** Each order handed over, as "app order". */
    public static final List<String> received = new ArrayList<>();

    public static void pay(Context context, String app, String order) {
        received.add(app + " " + order);
    }
}
