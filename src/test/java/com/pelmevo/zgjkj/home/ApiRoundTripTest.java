package com.pelmevo.zgjkj.home;

import static org.junit.Assert.assertEquals;

import com.pelmevo.zgjkj.api.ApiRepository;
import com.pelmevo.zgjkj.beans.userinfopakage.UserInfo;
import com.pelmevo.zgjkj.start.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

/** The app's Retrofit client against the server stand-in: a nickname saved comes back with the user's info. */
@RunWith(RobolectricTestRunner.class)
public class ApiRoundTripTest {

    @Test
    public void savedNicknameComesBack() {
        AppHost host = new AppHost();
        host.startServer();
        UserInfo info = new UserInfo();
        info.setMemcard("M0007");
        info.setNickname("张晓明");
        AtomicReference<Object> saved = new AtomicReference<>();
        ApiRepository.getInstance().updateUserInfo(info).subscribe(saved::set, saved::set);
        host.settle();
        AtomicReference<String> nickname = new AtomicReference<>();
        ApiRepository.getInstance().fetchUserInfo("M0007")
                .subscribe(r -> nickname.set(r.getData().getNickname()), e -> nickname.set(String.valueOf(e)));
        host.settle();
        assertEquals(String.valueOf(saved.get()), "张晓明", nickname.get());
    }
}
