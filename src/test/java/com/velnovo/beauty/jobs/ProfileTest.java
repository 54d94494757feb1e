/*
 * Drives the user-profile screen from the Me tab through the shared AppTest helpers. Each test
 * opens the Me page, taps the avatar to reach UserProfileActivity, edits a field or picks a
 * picture, and then waits for the snackbar or the Me page to show the change. openProfile keeps
 * the way from the main screen to the profile in one place. field finds an EditText by its hint
 * text rather than by id. The avatar test also reads the uploaded file back over its URL to check
 * the crop.
 */
package com.velnovo.beauty.jobs;

import static org.junit.Assert.assertEquals;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.lzy.imagepicker.ui.ImageGridActivity;
import com.velnovo.beauty.AppTest;
import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.ui.address.AddressActivity;
import com.velnovo.beauty.ui.databinding.FragmentUserPageBinding;
import com.velnovo.beauty.ui.home.MainActivity;
import com.velnovo.beauty.ui.user.UserProfileActivity;

import org.junit.Test;

import java.awt.image.BufferedImage;
import java.net.URL;
import java.util.Arrays;

import javax.imageio.ImageIO;

/** The profile: nickname and signature, the avatar, the delivery addresses link. */
public class ProfileTest extends AppTest {

    @Test
    public void nicknameAndSignatureAreSavedAndShownOnTheMeTab() {
        MainActivity main = openMe();
        UserProfileActivity profile = openProfile(main);
        // The boxes are found by their exact hint text, so changing a hint in the layout breaks
        // these lookups.
        field(profile, "请输入昵称").setText("小美酱");
        field(profile, "写点什么介绍一下自己吧").setText("每天都要美美的");
        // The title's right-hand view reads 提交 here, and the same view is tapped next to save both
        // fields in one request.
        assertEquals("提交", text(profile, R.id.tv_title_right));
        tap(profile, R.id.tv_title_right);
        waitUntil("the save", () -> "修改成功".equals(snackbar(profile)));
        // The profile is finished before backTo so the main activity resumes; the wait then polls
        // until the Me tab shows the new nickname.
        profile.finish();
        backTo(profile, main);
        waitUntil("the new nickname", () -> "小美酱".equals(text(main, R.id.tv_nickname)));

        // A second visit proves the signature was kept and not only shown; the addresses link then
        // opens a list that the test backend fills with two entries.
        UserProfileActivity again = openProfile(main);
        assertEquals("每天都要美美的", field(again, "写点什么介绍一下自己吧").getText().toString());
        tap(again, R.id.tv_user_set_address);
        AddressActivity addresses = follow(AddressActivity.class);
        waitUntil("my addresses", () -> find(addresses.getWindow().getDecorView(), RecyclerView.class).getAdapter().getItemCount() == 2);
    }

    /** Another user's nickname is refused by the stand-in; the screen shows why. */
    @Test
    public void aTakenNicknameIsRefused() {
        UserProfileActivity profile = openProfile(openMe());
        field(profile, "请输入昵称").setText("桃子");
        tap(profile, R.id.tv_title_right);
        waitUntil("the refusal", () -> "该昵称已被使用".equals(snackbar(profile)));
        assertEquals(View.VISIBLE, profile.findViewById(R.id.nickname_error).getVisibility());
    }

    /** A picture picked from the gallery, cropped square, uploaded and set as the avatar. */
    @Test
    public void aPickedPictureBecomesTheAvatar() throws Exception {
        // The 40×30 picture put in the gallery must be the picker's only item, so the pick below
        // is index 0.
        putPicture("selfie.png", 40, 30);
        MainActivity main = openMe();
        UserProfileActivity profile = openProfile(main);
        tap(profile, R.id.civ_user_head);
        ImageGridActivity picker = follow(ImageGridActivity.class);
        GridView grid = find(picker.getWindow().getDecorView(), GridView.class);
        assertEquals(1, grid.getAdapter().getCount());
        // Clicking cell 0 with a view built by the grid's own adapter selects the picture as a tap
        // would.
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        backTo(picker, profile);
        // The profile finishes itself once the crop and upload are done, so isFinishing marks the
        // end of that flow.
        waitUntil("the avatar to be set", profile::isFinishing);
        backTo(profile, main);
        FragmentUserPageBinding me = DataBindingUtil.findBinding(main.findViewById(R.id.tv_nickname));
        // The avatar URL must have the shape of a freshly uploaded file,
        // files/upload-<digits>.png, before it is fetched below.
        waitUntil("the new avatar", () -> me.getUser().getAvatar_url().matches(".*files/upload-\\d+\\.png"));
        BufferedImage uploaded = ImageIO.read(new URL(me.getUser().getAvatar_url()));
        // A square crop keeps the shorter side: 40×30 becomes 30×30.
        assertEquals("cropped square", Arrays.asList(30, 30), Arrays.asList(uploaded.getWidth(), uploaded.getHeight()));
    }

    private static UserProfileActivity openProfile(MainActivity main) {
        tap(main, R.id.civ_user_head);
        return follow(UserProfileActivity.class);
    }

    private static EditText field(UserProfileActivity profile, String hint) {
        // contentEquals compares characters, so a styled CharSequence hint still matches the plain
        // string.
        return find(profile.getWindow().getDecorView(), EditText.class, e -> hint.contentEquals(e.getHint()));
    }
}
