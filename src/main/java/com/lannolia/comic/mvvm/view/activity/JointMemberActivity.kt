/*
 * Hosts a JointMemberFragment in flJointMember and hands it a type taken from the launching
 * intent's "pay" extra, or "mineVipUnion" when that is empty. Each time the screen resumes, it
 * posts two EventBus messages: 133 at once and 134 shortly after, from a coroutine tied to the
 * activity's lifecycle.
 */
package com.lannolia.comic.mvvm.view.activity

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import app.main.module.feature.ui.fragment.JointMemberFragment
import app.main.module.databinding.ActivityJointMemberBinding
import app.common.core.base.BaseActivity
import app.common.core.event.EventMessage
import com.lannolia.comic.R

//联合会员购买页面
class JointMemberActivity: BaseActivity(){
    /**
     * Filled by initView before the fragment is built; an empty value means the fragment gets the
     * default type.
     */
    var payType = ""
    override fun onClick(view: View) {
    }

    override fun onResume() {
        super.onResume()
        EventBus.getDefault().post(EventMessage<Any?>(133, null))
        // 延迟100毫秒后再发送事件134
        lifecycleScope.launch {
            delay(100)
            // lifecycleScope cancels this coroutine when the activity is destroyed, so 134 is not
            // posted if the screen goes away within the delay.
            EventBus.getDefault().post(EventMessage<Any?>(134, null))
        }
    }

    override fun initListener() {
    }

    override fun initView() {
        intent.extras?.let {
            // A bundle without a "pay" string leaves payType empty.
            payType = it.getString("pay") ?: ""
        }
        var fragment = JointMemberFragment()
        // The type is set on the fragment before the transaction adds it.
        fragment.type = if(payType.isEmpty()) "mineVipUnion" else payType
        var transaction = supportFragmentManager.beginTransaction()
        // A recreated screen keeps the fragment that Android restores.
        if (supportFragmentManager.findFragmentById(R.id.flJointMember) == null) transaction.add(R.id.flJointMember, fragment)
        transaction.commit()
    }

    override fun createBinding(): ViewBinding {
        return ActivityJointMemberBinding.inflate(layoutInflater)
    }
}
