package app.api2;

import static org.junit.Assert.assertEquals;

import com.lannolia.comic.mvvm.model.bean.UserInfo;
import com.melvitix.tools.bean.Bean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.ComicServer;
import server.TestServer;

@RunWith(RobolectricTestRunner.class)
public class UserRepositoryTest {

    @Test
    public void resetsThePasswordWithTheSentCode() {
        TestServer.get();
        ComicServer.user("13900000001", "oldpass");
        UserRepository repository = new UserRepository();

        assertEquals(200, repository.sendVerifyCode("13900000001", 2).blockingFirst().code);
        String code = ComicServer.codes.get("13900000001");
        String wrong = code.equals("0000") ? "0001" : "0000";
        Bean<Object> refused = repository.changePassword("newpass", wrong).blockingFirst();
        assertEquals(400, refused.code);
        assertEquals("验证码错误", refused.msg);
        assertEquals(200, repository.changePassword("newpass", code).blockingFirst().code);

        Bean<UserInfo> old = repository.loginByPassword("13900000001", "oldpass").blockingFirst();
        assertEquals(400, old.code);
        assertEquals("账号或密码错误", old.msg);
        Bean<UserInfo> login = repository.loginByPassword("13900000001", "newpass").blockingFirst();
        assertEquals(200, login.code);
        assertEquals("13900000001", login.data.mobile);
        assertEquals("13900000001", repository.getUserDetail(login.data.token).blockingFirst().data.mobile);
        assertEquals(401, repository.getUserInfo().blockingFirst().code);
    }
}
