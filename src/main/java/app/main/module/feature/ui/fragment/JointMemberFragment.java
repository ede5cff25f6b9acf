/*
 * Shows one joint membership offer, picked by type, in the fragment's title, price and description
 * fields. Once the view exists, it asks UserRepository for the offer on an I/O thread and gets the
 * answer back on the main thread through onMemberLoaded or onFailure. A failure and a non-200
 * answer both end in a message dialog.
 */
package app.main.module.feature.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lannolia.comic.R;
import com.lannolia.comic.mvvm.model.bean.JointMemberBean;
import com.melvitix.tools.bean.Bean;

import app.api.JointMemberCallback;
import app.api2.UserRepository;
import app.comic.core.mvvm.view.widget.dialog.MessageDialog;
import io.reactivex.schedulers.Schedulers;

/** Loads the joint membership offer of its type from the server and shows it. */
public class JointMemberFragment extends Fragment implements JointMemberCallback {
    /**
     * Assigned here only from the saved state, so a new fragment needs it set before its view is
     * created.
     */
    public String type;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_joint_member, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            type = savedInstanceState.getString("type");
        }
        new UserRepository().getJointMember(type)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.from(r -> new Handler(Looper.getMainLooper()).post(r)))
                .subscribe(this::onMemberLoaded, this::onFailure);
    }

    /** A fragment that Android restores keeps its type. */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString("type", type);
    }

    @Override
    public void onMemberLoaded(Bean<JointMemberBean> bean) {
        View view = getView();
        // The answer can arrive after the view is destroyed, and it is then dropped.
        if (view == null) {
            return;
        }
        // For example, code 200 with null data still shows bean.msg instead of filling the fields.
        if (bean.code != 200 || bean.data == null) {
            MessageDialog.showMessage(bean.msg);
            return;
        }
        ((TextView) view.findViewById(R.id.tvTitle)).setText(bean.data.title);
        ((TextView) view.findViewById(R.id.tvPrice)).setText(bean.data.price);
        ((TextView) view.findViewById(R.id.tvDesc)).setText(bean.data.desc);
    }

    @Override
    public void onFailure(Throwable t) {
        MessageDialog.showMessage(t.toString());
    }
}
