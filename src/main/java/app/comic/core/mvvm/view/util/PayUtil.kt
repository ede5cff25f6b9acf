/*
 * Routes an order string to PaymentApps with a target, which is either the WeChat or Alipay
 * package name or "code". The companion checks whether either app is installed by asking the
 * package manager for its package info.
 */
package app.comic.core.mvvm.view.util

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import billing.PaymentApps

/** Hands an order to the payment app that pays it: WeChat (link, mini program), a pay code, or Alipay. */
class PayUtil(private val activity: Activity) {

    fun payWithLink(order: String) = PaymentApps.pay(activity, WECHAT, order)

    fun payWithCode(order: String) = PaymentApps.pay(activity, "code", order)

    fun pay(order: String) = PaymentApps.pay(activity, ALIPAY, order)

    /**
     * The mini-program fields are packed into one query-like string, and a null miniAppId or path
     * appears in it as the text null.
     */
    fun payMiniApp(orderId: String, payType: String, miniAppId: String?, path: String?) =
        PaymentApps.pay(activity, WECHAT, "miniApp=$miniAppId&path=$path&orderId=$orderId&payType=$payType")

    companion object {
        const val WECHAT = "com.tencent.mm"
        const val ALIPAY = "com.eg.android.AlipayGphone"

        fun isWeChatInstalled(context: Context) = installed(context, WECHAT)

        fun isAliPayInstalled(context: Context) = installed(context, ALIPAY)

        // A missing package throws NameNotFoundException, which turns into false.
        private fun installed(context: Context, pkg: String) = try {
            context.packageManager.getPackageInfo(pkg, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }
}
