/*
 * Binds activity_joint_member: a FrameLayout root and the flJointMember frame found in it.
 */
package app.main.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.lannolia.comic.R;

/** View binding of activity_joint_member.xml. */
public final class ActivityJointMemberBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final FrameLayout flJointMember;

    private ActivityJointMemberBinding(FrameLayout rootView, FrameLayout flJointMember) {
        this.rootView = rootView;
        this.flJointMember = flJointMember;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivityJointMemberBinding inflate(LayoutInflater inflater) {
        // The view is inflated with a null parent, so layout params declared on the root are
        // dropped. The caller attaches the view, for example with setContentView.
        return bind(inflater.inflate(R.layout.activity_joint_member, null, false));
    }

    public static ActivityJointMemberBinding bind(View root) {
        // The root must be a FrameLayout, or the cast throws; flJointMember is null if the id is
        // absent.
        return new ActivityJointMemberBinding((FrameLayout) root, root.findViewById(R.id.flJointMember));
    }
}
