/*
 * Lets a user reset the password for the mobile number passed in the intent by entering a
 * verification code and a new password. initView gets the two view models and focuses the code
 * field. It then either resumes a countdown still running from an earlier send to the same number,
 * or sends a fresh code and starts a full countdown. Text watchers set two validity flags, and
 * updateFinishButton turns them into the finish button's state. The view models report back
 * through ForgetPasswordCallback, and both its result and its error paths clear isSubmitting.
 */
package com.lannolia.comic.mvvm.view.activity

import android.content.Context
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.melvitix.tools.bean.Bean
import app.comic.core.mvvm.view.widget.dialog.MessageDialog
import app.main.module.feature.ui.util.StringUtil
import app.main.module.feature.contract.ForgetPasswordViewModel
import app.main.module.feature.contract.OnClickHandler
import app.main.module.feature.contract.ForgetPasswordCallback
import app.main.module.feature.contract.VerifyViewModel
import app.main.module.feature.viewmodel.ForgetPasswordViewModelImpl
import app.main.module.feature.viewmodel.VerifyViewModelImpl
import app.main.module.databinding.ActivityLoginForgetPasswordBinding
import app.reward.state.AppGlobals
import app.common.core.base.BaseActivity
import app.common.core.base.ViewModelUtil
import com.lannolia.comic.R

//忘记密码页面
class LoginForgetPasswordActivity: BaseActivity(), OnClickHandler,
    ForgetPasswordCallback {
    /**
     * Set only from the intent's "mobile" extra; while it is null, no code is sent and no reset
     * request goes out.
     */
    var mobile:String? = null
    /**
     * This is the full resend window in milliseconds, and startCountDown compares its argument
     * with it to tell a fresh send from a resumed one.
     */
    val countDownMillis = 60000L
    /**
     * Set by the text watchers: the password needs at least 6 characters and the code at least 4.
     */
    var passwordValid = false
    var verifyCodeValid= false
    /**
     * Blocks repeated taps on finish while a reset request is outstanding; onError and
     * onResetPasswordResult clear it.
     */
    var isSubmitting = false
    companion object{
        val initialIndex : Int = 0
        /**
         * Enables the finish button, with the brighter border and text, only when both fields pass
         * their length checks; otherwise it dims and disables it. It runs after every edit in
         * either field.
         */
        fun updateFinishButton(activity: LoginForgetPasswordActivity){
            if(activity.verifyCodeValid && activity.passwordValid){
                activity.binding().tvFinish.setBackgroundResource(R.drawable.shape_60dp_border_b2fff)
                activity.binding().tvFinish.setTextColor(ContextCompat.getColor(activity.getActivity(), R.color.color_B2FFFFFF))
                activity.binding().tvFinish.isEnabled = true
            }else{
                activity.binding().tvFinish.setBackgroundResource(R.drawable.shape_60dp_border_3ffff)
                activity.binding().tvFinish.setTextColor(ContextCompat.getColor(activity.getActivity(), R.color.color_3FFFFFFF))
                activity.binding().tvFinish.isEnabled = false
            }
        }
        /**
         * Casts the base class's mBinding to this screen's binding type so callers can reach the
         * views by id.
         */
        fun LoginForgetPasswordActivity.binding(): ActivityLoginForgetPasswordBinding {
            return this.mBinding as ActivityLoginForgetPasswordBinding
        }
    }
    lateinit var forgetPasswordViewModel: ForgetPasswordViewModel
    override fun onError(e: Throwable) {
        isSubmitting = false
    }
    lateinit var verifyViewModel: VerifyViewModel
    override fun onResetPasswordResult(bean: Bean<Any>) {
        isSubmitting = false
        // A 200 code counts as success, so the message is shown and the screen closes. Any other
        // code shows the server's msg and leaves the user on the screen to retry.
        if(bean.code == 200){
            MessageDialog.show(getActivity(), getString(R.string.reset_password_success)?.let { StringUtil.wrap(it, "lf") } ?: "")
            finish()
        }else{
            MessageDialog.showMessage(bean.msg)
        }
    }

    override fun onSendCodeResult(bean: Bean<Any>) {
        // Only a 200 code is announced; other codes show nothing, even though the countdown has
        // already started.
        if(bean.code == 200){
            MessageDialog.show(getActivity(), getString(R.string.has_sended_verify_code)?.let { StringUtil.wrap(it, "lf") } ?: "")
        }
    }

    var countDownTimer: CountDownTimer? = null
    override fun onClick(v: View) {
        when(v.id){
            R.id.ivBack -> {
                finish()
            }
            R.id.ivPasswordClear -> {
                binding().etPassword.setText("")
            }
            R.id.tvFinish -> {
                if(!isSubmitting){
                    // Sends the mobile, the new password and the typed code. The flag is raised
                    // afterwards so that a second tap is ignored until a callback clears it.
                    mobile?.let { forgetPasswordViewModel.resetPassword(it, binding().etPassword.text.toString(), binding().etVerifyCode.text.toString()) }
                    isSubmitting = true
                }
            }
            R.id.tvResend -> {
                if(mobile!=null){
                    verifyViewModel.sendCode(mobile!!, 2)
                }
                // The countdown starts whether or not a code was sent, and it disables resend
                // until it ends.
                startCountDown(countDownMillis)
            }
        }
    }
    fun startCountDown(countDownMillis: Long) {
        // Only a full 60,000 ms countdown, meaning a fresh send, records the mobile and start
        // time. A resumed, shorter countdown keeps the earlier start, so the window is not
        // stretched. Without a mobile no code went out, and nothing is recorded.
        if(countDownMillis == this.countDownMillis && mobile != null){
            AppGlobals.saveMobile(mobile!!)
            AppGlobals.startTime = System.currentTimeMillis()
        }
        // Ticks every second. The timer is kept in countDownTimer so that onDestroy can cancel it.
        countDownTimer = object : CountDownTimer(countDownMillis, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                //将时间格式化显示
                val leftTime: Long = millisUntilFinished / 1000 + 1
                binding().tvResend.text = "${leftTime}s"
            }

            override fun onFinish() {
                //将按钮恢复成正常的状态
                binding().tvResend.isEnabled = true
                binding().tvResend.text = getString(R.string.resend)?.let { StringUtil.wrap(it, "lf") } ?: ""
                binding().tvResend.setTextColor(
                    ContextCompat.getColor(
                        this@LoginForgetPasswordActivity,
                        R.color.color_60FFFFFF
                    )
                )
            }
        }
        // Stays disabled until onFinish re-enables it, so a new code cannot be requested
        // mid-countdown.
        binding().tvResend.isEnabled = false
        binding().tvResend.setTextColor(
            ContextCompat.getColor(
                this@LoginForgetPasswordActivity,
                R.color.color_3FFFFFFF
            )
        )
        countDownTimer?.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel()
    }

    override fun createBinding(): ViewBinding {
        return ActivityLoginForgetPasswordBinding.inflate(layoutInflater)
    }

    override fun initListener() {
        binding().ivBack.setOnClickListener(this)
        binding().etVerifyCode.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                val s = s.toString()
                verifyCodeValid = s.length >= 4
                updateFinishButton(this@LoginForgetPasswordActivity)
            }

        })
        binding().etPassword.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                val s = s.toString()
                passwordValid = s.length >= 6
                if(s.isNotEmpty()){
                    binding().ivPasswordClear.visibility = View.VISIBLE
                }else{
                    binding().ivPasswordClear.visibility = View.GONE
                }
                updateFinishButton(this@LoginForgetPasswordActivity)
            }

        })
        binding().tvResend.setOnClickListener(this)
        binding().ivPasswordClear.setOnClickListener(this)
        binding().tvFinish.setOnClickListener(this)
    }

    override fun initView() {
        setStatusBarTransparent(true)
        // 按状态栏高度设置顶部内边距
        val identifier = resources.getIdentifier("status_bar_height", "dimen", "android")
        // When the status_bar_height dimen is not found, -1 is used as the top padding.
        val statusBarHeight = if (identifier > 0) {
            resources.getDimensionPixelSize(identifier)
        } else {
            -1
        }
        binding().fl.setPadding(0, statusBarHeight, 0, 0)
        intent.extras?.let { bundle ->
            mobile = bundle.getString("mobile")
            binding().tvMobile.text = mobile
        }
        // Both view models are created here, before the sendCode call below, which needs
        // verifyViewModel.
        verifyViewModel = ViewModelUtil.get<VerifyViewModelImpl>(this, VerifyViewModelImpl::class.java)
        forgetPasswordViewModel = ViewModelUtil.get<ForgetPasswordViewModelImpl>(this, ForgetPasswordViewModelImpl::class.java)
        val et = binding().etVerifyCode
        et.isFocusable = true
        et.isFocusableInTouchMode = true
        // Focuses the code field and asks for the soft keyboard so the code can be typed at once.
        et.requestFocus()
        val imm: InputMethodManager = et.context.getSystemService(
            Context.INPUT_METHOD_SERVICE
        ) as InputMethodManager
        imm.showSoftInput(et, 0)
        val currentTimeMillis = System.currentTimeMillis()
        // Time since the last recorded send. For example, for the same number sent 15,000 ms ago,
        // 15,000 <= 60,000, so the countdown resumes with 45,000 ms. Because 45,000 differs from
        // 60,000, the start time is not rewritten.
        val intervalTimeMillis = currentTimeMillis - AppGlobals.startTime
        if(mobile == AppGlobals.savedMobile && intervalTimeMillis <= countDownMillis){
            startCountDown(countDownMillis - intervalTimeMillis)
        }else{
            // A different number or an expired window sends a new code and runs a full countdown,
            // which records this number and the current time.
            if(mobile!=null){
                verifyViewModel.sendCode(mobile!!, 2)
            }
            startCountDown(countDownMillis)
        }
    }
}
