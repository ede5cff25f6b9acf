/*
 * Declares two result hooks a comic screen implements: one for a loaded user info envelope and one
 * for a loaded string envelope.
 */
package app.comic.core.mvvm.contract;

import com.lannolia.comic.mvvm.model.bean.UserInfo;
import com.melvitix.tools.bean.Bean;

/** What a comic screen receives besides its own callbacks. */
public interface ActivityContract {

    void onUserInfoLoaded(Bean<UserInfo> bean);

    void onStringLoaded(Bean<String> bean);
}
