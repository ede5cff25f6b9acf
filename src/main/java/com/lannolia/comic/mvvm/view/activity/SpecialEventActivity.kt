/*
 * Shows a single special membership offer, starts its payment and reacts to the payment result.
 * initData reads the launch extras and the user info, requests the offer items, loads a background
 * image that fits the screen and builds the pulsing pay button and the dialogs. The activity
 * itself implements PayCallback, and its methods below handle the loaded items, the checkout
 * counters, the created order and the final pay result. A purchase runs in this order: the pay
 * button, the checkout dialog's onPay (set in initListeners), order creation, the PayUtil call
 * chosen by the stored payType, and finally onPayResult. The fields userInfo, payItem, payType,
 * counters and needReload carry state between these steps.
 */
package com.lannolia.comic.mvvm.view.activity

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.util.DisplayMetrics
import android.view.Display
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView

import androidx.lifecycle.Observer

import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.google.gson.JsonArray
import com.google.gson.reflect.TypeToken
import com.lannolia.comic.R
import com.lannolia.comic.mvvm.model.bean.CheckoutCounter
import com.lannolia.comic.mvvm.model.bean.PayItem
import com.lannolia.comic.mvvm.model.bean.PayResult
import com.lannolia.comic.mvvm.model.bean.UserInfo
import com.melvitix.tools.bean.Bean

import app.comic.core.mvvm.view.widget.dialog.PayDialog
import app.comic.core.mvvm.view.widget.dialog.ActionDialog
import app.comic.core.mvvm.view.widget.dialog.MessageDialog
import app.comic.core.mvvm.view.widget.dialog.pay.PageLoader
import app.comic.core.mvvm.view.widget.dialog.pay.CheckoutDialog
import app.comic.core.mvvm.view.listener.PayDialogListener
import app.comic.core.mvvm.view.util.PayUtil
import app.comic.core.mvvm.view.util.MessageUtils
import app.comic.core.mvvm.view.util.LoginNavigator
import app.comic.core.mvvm.view.util.EventTracker
import app.comic.core.mvvm.view.util.StringUtils
import app.api.PayCallback
import app.api.PayStateCallback
import app.api.LoadCallback
import app.comic.core.mvvm.contract.ActivityContract
import app.comic.core.mvvm.viewmodel.VipViewModel
import app.comic.core.mvvm.viewmodel.PayViewModel
import app.comic.core.databinding.ActivitySpecialEventBinding
import app.base.core.ui.BaseActivity
import app.common.core.base.ViewModelUtil
import app.base.core.util.JsonHelper
import app.base.core.util.CacheUtils
import app.base.core.util.showToast
import app.reward.state.AppGlobals
import app.stats.core.click.ClickGuard
import com.bumptech.glide.Glide

class SpecialEventActivity : BaseActivity<ActivitySpecialEventBinding>(), PayCallback, ActivityContract {
    private var userInfo: UserInfo? = null
    private var actionDialog: ActionDialog? = null
    private var payDialog: PayDialog? = null

    private var loadCallback: LoadCallback? = null

    private var animatorSet: AnimatorSet? = null
    private lateinit var payUtil: PayUtil
    private var pageLoader: PageLoader? = null
    private var needReload = false
    private var payType: Int = 0
    private var counters: ArrayList<CheckoutCounter>? = null
    private lateinit var viewModel: PayStateCallback

    private var payItem: PayItem? = null
    private var checkoutDialog: CheckoutDialog? = null

    @SuppressLint("WrongConstant")
    override fun initData() {

        EventTracker.logEvent("specialEventShow")

        // A shortcut of "2" selects the "outShortCutVip" labels here and in onPayResult; any other
        // value, including a missing extra, selects "readPageShortVip".
        shortcut = intent.extras?.getString("shortcut") ?: ""


        if (shortcut=="2"){
            EventTracker.logEventWithParams("PageShow", linkedMapOf("vipPayShow" to "outShortCutVip"))
        }else{
            EventTracker.logEventWithParams("PageShow", linkedMapOf("vipPayShow" to "readPageShortVip"))
        }

        // Uses the in-memory user first and falls back to the cached copy; the observer then
        // replaces it whenever the user center cache emits, and it expects every emitted value to
        // be a Bean.
        userInfo = AppGlobals.userInfo
        if (userInfo == null) {
            userInfo =
                CacheUtils.load(activity, "userInfo", object : TypeToken<UserInfo?>() {})
        }
        AppGlobals.userCenterCache
            .observe(this, Observer<Any?> { value ->
                val bean = value as Bean<*>
                this@SpecialEventActivity.userInfo =
                    bean.data as UserInfo?
            })
        // viewModel is typed only as PayStateCallback and comes from PayViewModel, while
        // loadCallback comes from VipViewModel; the items request is made right after both are
        // obtained.
        viewModel = ViewModelUtil.get(this, PayViewModel::class.java)
        loadCallback = ViewModelUtil.get(this, VipViewModel::class.java)
        viewModel.onItemsLoaded(4)

        // background image
        Glide.with(activity)
            .asBitmap()
            .load(R.mipmap.bg_special_event)
            .into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(
                    bitmap: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    try {
                        viewBinding().ivBg.setImageBitmap(bitmap)
                        // Example: a 1080 px wide screen and a 720×1600 bitmap give a scale of 1.5
                        // and a target size of 1080×2400.
                        val scale: Float =
                            activity.resources.displayMetrics.widthPixels.toFloat() / bitmap.width

                        val width: Int = (bitmap.width * scale).toInt()
                        val height: Int = (bitmap.height * scale).toInt()


                        val imgHeight: Int = bitmap.height

                        val mWindowManager: WindowManager =
                            activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                        val mDisplay: Display = mWindowManager.getDefaultDisplay()
                        val mDisplayMetrics = DisplayMetrics()
                        mDisplay.getRealMetrics(mDisplayMetrics)
                        // The real display height is compared with the bitmap's unscaled height,
                        // so with a 2340 px display the 1600 px image in the example above is
                        // resized, but a 2400 px image is not.
                        val displayHeight: Int = mDisplayMetrics.heightPixels


                        // stretch the background to the screen width when the screen is taller than the image
                        if (displayHeight > imgHeight) {
                            val layoutParams: ViewGroup.LayoutParams =
                                viewBinding().ivBg.getLayoutParams()
                            layoutParams.width = width
                            layoutParams.height = height
                            viewBinding().ivBg.setLayoutParams(layoutParams)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })

        payUtil = PayUtil(activity)

        val btnPay: TextView = viewBinding().btnPay

        val set = AnimatorSet()
        val scaleX =
            ObjectAnimator.ofFloat(btnPay, "scaleX", 1f, 1.2f, 1f).setDuration(4000)
        // The button pulses 1 → 1.2 → 1 every 4 s without end. The set is started (or resumed) in onResume,
        // paused in onPause and cancelled in onDestroy.
        scaleX.repeatCount = ValueAnimator.INFINITE
        scaleX.repeatMode = ValueAnimator.INFINITE
        var scaleY =
            ObjectAnimator.ofFloat(btnPay, "scaleY", 1f, 1.2f, 1f).setDuration(4000)
        scaleY.repeatCount = ValueAnimator.INFINITE
        scaleY.repeatMode = ValueAnimator.INFINITE

        set.playTogether(scaleX, scaleY)
        animatorSet = set

        // Created here, before initListeners runs, because initListeners attaches onPay only if
        // this dialog already exists.
        checkoutDialog = CheckoutDialog(activity)

        viewBinding().btnPay.setOnClickListener {
            ClickGuard.guard(it)
            // With no user the button only opens login. A tourist gets a dialog that can query
            // orders or open login and closes after either choice. A full user triggers the order
            // query only once payItem has been loaded; before that the click does nothing.
            if (userInfo == null) {
                LoginNavigator.open(activity)
                return@setOnClickListener
            }
            if (userInfo!!.isTourist == 1) {
                actionDialog = ActionDialog(activity).apply {
                    onItemClick = click@{
                        when (it.id) {
                            R.id.btn_query_order -> {
                                // The current time in milliseconds, as a string, is the only
                                // argument passed to the order query.
                                viewModel.onOrderQueried(System.currentTimeMillis().toString())
                            }

                            R.id.btn_login -> {
                                LoginNavigator.open(activity)
                            }
                        }
                        actionDialog?.dialog?.dismiss()
                    }
                }
                return@setOnClickListener
            }
            if (payItem != null) {
                viewModel.onOrderQueried(System.currentTimeMillis().toString())
            }
        }

        pageLoader = PageLoader(activity)
    }

    /**
     * Set in initData; read when logging the page view and the successful payment.
     */
    private var shortcut = ""

    override fun inflateBinding(): ActivitySpecialEventBinding {
        return ActivitySpecialEventBinding.inflate(layoutInflater)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the endless pulse so it does not keep running after the activity is destroyed.
        animatorSet?.cancel()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Both branches delegate to super, so every key, back included, gets the default handling.
        return if (keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0) {
            super.onKeyDown(keyCode, event)
        } else super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        super.onPause()
        animatorSet?.pause()
    }

    override fun onResume() {
        super.onResume()
        // needReload is set when a pay method is picked in the checkout dialog, so coming back to
        // this screen after that reloads the page once; the flag is then cleared.
        if (needReload) {
            pageLoader?.reload()
        }
        needReload = false
        // The first resume starts the set; later resumes continue it from where onPause stopped
        // it.
        animatorSet?.run { if (isPaused) resume() else start() }
    }

    override fun onPayParamsLoaded(checkoutCounter: Bean<String>) {
        if (checkoutCounter.code == 200) {
            // A 200 response with null or empty data shows the server message and leaves the
            // previous counters and dialog unchanged.
            if (checkoutCounter.data == null || checkoutCounter.data!!.isEmpty()) {
                showToast(activity, checkoutCounter.msg)
                return
            }
            val json = StringUtils.convert(checkoutCounter.data!!)
            val checkoutCounters = JsonHelper.fromJson(json, JsonArray::class.java)
            // counters is replaced on every successful response; elements that do not parse to a
            // CheckoutCounter are skipped.
            counters = ArrayList()
            if (checkoutCounters != null) {
                for (element in checkoutCounters) {
                    val counter: CheckoutCounter? = JsonHelper.fromJson(
                        element.toString(),
                        CheckoutCounter::class.java
                    )

                    if (counter != null) {
                        counters?.add(counter)
                    }
                }
            }
            // The dialog receives the new list before the emptiness check, so an empty result also
            // clears its counters even though it is not shown.
            checkoutDialog?.setCounters(counters)
            if (counters == null || counters!!.isEmpty()) {
                showToast(activity, checkoutCounter.msg)
                return
            }
            checkoutDialog?.setItem(payItem)
            checkoutDialog?.dialog?.show()
        } else {
            showToast(activity, checkoutCounter.msg)
        }
    }

    override fun initListeners() {
        // onPay stores payType and marks the page for reload before checking for the needed app.
        // The dialog is hidden after every branch, including when the app is missing.
        checkoutDialog?.let { dialog ->
            dialog.onPay = { payType, orderId ->
                this.payType = payType
                needReload = true
                when (payType) {
                    // These types, and type 11, need WeChat; every other type needs Alipay. All of
                    // them except 11 go through order creation, and the result comes back through
                    // onOrderCreated.
                    2, 7, 9, 12, 15 -> if (PayUtil.isWeChatInstalled(activity)) {
                        viewModel.onOrderCreated("", this.payType, orderId)
                    } else {
                        showToast(activity, StringUtils.format(getString(R.string.wechat_not_installed), "lf"))
                    }
                    //微信小程序
                    11 -> if (PayUtil.isWeChatInstalled(activity)) {
                        var miniAppId: String? = ""
                        var path: String? = ""
                        // When several counters match, the last one wins. If none matches,
                        // miniAppId and path stay empty strings. contains is a substring test, so
                        // a type such as "110" also matches.
                        counters?.let { loaded ->
                            for (counter in loaded) {
                                if (counter.type.contains("11")) {
                                    miniAppId = counter.conf?.miniAppId
                                    path = counter.conf?.path
                                }
                            }
                        }
                        payUtil.payMiniApp(orderId, this.payType.toString(), miniAppId, path)
                    } else {
                        showToast(activity, StringUtils.format(getString(R.string.wechat_not_installed), "lf"))
                    }
                    else -> {
                        if (PayUtil.isAliPayInstalled(activity)) {
                            viewModel.onOrderCreated("", this.payType, orderId)
                        } else {
                            showToast(activity, StringUtils.format(getString(R.string.alipay_not_installed), "lf"))
                        }
                    }
                }
                checkoutDialog?.hide()
            }
        }
        viewBinding().ivBack.setOnClickListener(this)
        // A retry from the page loader requests the pay status again.
        pageLoader?.let { loader ->
            loader.onRetry = {
                viewModel.onPayStatusLoaded()
            }
        }
    }

    override fun onClick(v: View) {
        // Only the back arrow is handled; it behaves like the system back button.
        when (v.id) {
            R.id.iv_back -> {
                onBackPressed()
            }
        }
    }

    override fun onUserInfoLoaded(bean: Bean<UserInfo>) {

    }


    @SuppressLint("SetTextI18n")
    override fun onItemsLoaded(bean: Bean<List<PayItem>>) {
        when (bean.code) {
            200 -> {
                // Only the first item is used; an empty or null list leaves the screen unfilled
                // and payItem null.
                if (bean.data != null && !bean.data!!.isEmpty()) {
                    payItem = bean.data!![0]

                    viewBinding().tvTitle.text = payItem?.title

                    viewBinding().tvPrice.text = payItem?.price
                    viewBinding().tvPricePlaceholder.text = payItem?.price

                    payItem?.expiry_date?.let {
                        val day: Int = it.toInt()

                        // expiry_date is read as seconds: "2592000" gives 2592000 / 60 / 60 / 24 =
                        // 30, shown as "30天". Integer division drops any partial day.
                        viewBinding().tvDay.text = "${day / 60 / 60 / 24}天"
                    }

                }
            }
            // This code shows the server message in a dialog; other codes besides 200 are ignored.
            11842 -> {
                MessageDialog(activity, bean.msg).dialog.show()
            }
        }
    }

    override fun onOrderCreated(bean: Bean<String>) {
        // payType is the value stored by onPay: 2 opens a link, 5 and 7 use a code, and all others
        // go to PayUtil.pay. A failure shows the server message.
        if (bean.code == 200) {
            bean.data?.let { data ->
                when (payType) {
                    2 -> payUtil.payWithLink(data)
                    5, 7 -> payUtil.payWithCode(data)
                    else -> payUtil.pay(data)
                }
            }
        } else {
            MessageUtils.show(bean.msg)
        }
    }

    override fun onStringLoaded(bean: Bean<String>) {

    }

    override fun onPayResult(data: Bean<PayResult>) {
        try {
            if (data.code == 200) {
                if (data.data != null) {
                    // Only orderStatus 1 counts as a completed payment. Any other status, a
                    // non-200 code or null data does nothing, and any exception thrown here is
                    // caught and ignored.
                    if (data.data!!.orderStatus == 1) {

                        if (shortcut == "2"){//外面进来的
                            EventTracker.sendPay(payItem =payItem,payTypeStr =  payType.toString(), payPosition =  "outShortCutVip")
                        }else{
                            EventTracker.sendPay(payItem =payItem,payTypeStr =  payType.toString(), payPosition =  "readPageShortVip")
                        }


                        // The success dialog is created on first use and reused; its listener is
                        // reassigned every time it is shown.
                        if (payDialog == null) {
                            payDialog = PayDialog(activity, 0)
                        }
                        val dialog = payDialog!!
                        dialog.listener = PayDialogListener(this)
                        dialog.show()
                    }
                }
            }
        } catch (e: java.lang.Exception) {
        }
    }

    override fun onFailure(e: Throwable) {
        // The exception's toString text is shown to the user as a toast.
        showToast(activity, e.toString())
    }
}
