/*
 * Sends the typed mobile number and password to the user repository on an IO thread and handles
 * the reply on the main thread. A success stores the user in the globals, the cache and local
 * storage, then closes the page. The forget-password link opens its own page with the typed mobile
 * number.
 */
package com.lannolia.comic.mvvm.view.activity

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.viewbinding.ViewBinding
import app.api2.UserRepository
import app.base.core.util.CacheUtils
import app.common.core.base.BaseActivity
import app.main.module.databinding.ActivityLoginBinding
import app.comic.core.mvvm.view.widget.dialog.MessageDialog
import app.reward.state.AppGlobals
import com.lannolia.comic.R
import com.lannolia.comic.mvvm.model.bean.UserInfo
import com.melvitix.tools.bean.Bean
import io.reactivex.schedulers.Schedulers

//登录页面: mobile and password; the signed-in user is kept in AppGlobals
class LoginActivity : BaseActivity() {

    /**
     * Relies on mBinding being the object that createBinding returned; otherwise the cast fails.
     */
    private fun binding() = mBinding as ActivityLoginBinding

    override fun createBinding(): ViewBinding = ActivityLoginBinding.inflate(layoutInflater)

    override fun initView() {
    }

    override fun initListener() {
        // The activity is the click listener for both views, and onClick tells them apart by id.
        binding().tvLogin.setOnClickListener(this)
        binding().tvForgetPassword.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tvLogin -> {
                // The work runs on the IO scheduler, and results are posted to the main looper
                // through a Handler, so the dialog and views are used on the UI thread. A network
                // error shows its text in a message dialog.
                UserRepository().loginByPassword(binding().etMobile.text.toString(), binding().etPassword.text.toString())
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.from { Handler(Looper.getMainLooper()).post(it) })
                    .subscribe({ onLoginResult(it) }, { MessageDialog.showMessage(it.toString()) })
            }
            R.id.tvForgetPassword -> {
                startActivity(Intent(this, LoginForgetPasswordActivity::class.java)
                    .putExtra("mobile", binding().etMobile.text.toString()))
            }
        }
    }

    private fun onLoginResult(bean: Bean<UserInfo>) {
        // Success needs both code 200 and non-null data; any other reply shows the server's
        // message.
        if (bean.code == 200 && bean.data != null) {
            // The globals are set before the activity finishes, so the next screen already sees
            // the signed-in user.
            AppGlobals.userInfo = bean.data
            AppGlobals.userCenterCache.value = bean
            CacheUtils.save(this, "userInfo", bean.data)
            MessageDialog.show(this, getString(R.string.login_success))
            finish()
        } else {
            MessageDialog.showMessage(bean.msg)
        }
    }
}
