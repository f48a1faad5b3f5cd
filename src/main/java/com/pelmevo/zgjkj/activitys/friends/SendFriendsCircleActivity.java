/*
 * Lets the user pick up to nine images (camera allowed) through MultiImageSelectorActivity and
 * hands the chosen paths to SendFriendsService for sending. The send handler reads the shared
 * selectedImagePaths field and starts the service only when it holds at least one path, passing
 * the paths together with the current time in milliseconds. Two extra buttons work directly on
 * MicroSaidDataStore: one logs the pictures of the first stored post, the other deletes stored
 * entries by a fixed publish time.
 */
package com.pelmevo.zgjkj.activitys.friends;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.BaseActivity;
import com.pelmevo.zgjkj.beans.friends.MicroSaidBean;
import com.pelmevo.zgjkj.data.MicroSaidDataStore;
import com.pelmevo.zgjkj.services.SendFriendsService;
import com.pelmevo.zgjkj.utils.Logger;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/*
 * 发朋友圈消息活动
 * */
public class SendFriendsCircleActivity extends BaseActivity implements View.OnClickListener{

    //选择的图片或者拍照获得的图片路径
    private ArrayList<String> selectedImagePaths;

    private Button sendButton;
    private ArrayList<File> imageFiles=new ArrayList<>();
    private ArrayList<File> tempFiles=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews runs, because every findViewById call there
        // looks up views in this layout.
        setContentView(R.layout.activity_send_friends_circle);
        setPageName("发送朋友圈页面");
        //初始控件、数据操作，把其分别到单独的方法分开书写
        initViews();
        initData();
        initLayout();
    }

    private void initViews() {

        //选取图片
        findViewById(R.id.bt_Button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SendFriendsCircleActivity.this, MultiImageSelectorActivity.class);
                // 是否显示调用相机拍照
                intent.putExtra("show_camera", true);
                intent.putExtra("show_text", false);

                // 图片选择最大数量
                intent.putExtra("max_select_count", 9);
                // 选择数量模式
                intent.putExtra("select_count_mode", 1);


                // Request code 2 is the requestCode value that onActivityResult receives when the
                // selector returns.
                startActivityForResult(intent, 2);
            }
        });

        sendButton= (Button) findViewById(R.id.bt_Send);
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A null or empty selection does nothing: no service is started and no log is
                // written.
                if(selectedImagePaths!=null&&selectedImagePaths.size()>0){
                    Intent intent=new Intent(SendFriendsCircleActivity.this,SendFriendsService.class);
                    // The whole list of paths goes to the service under the key mFilePath, and the
                    // send time goes under the key time.
                    intent.putExtra("mFilePath",selectedImagePaths);
                    Logger.logDebugTagged("选取图片链接", selectedImagePaths.toString());
                    intent.putExtra("time", System.currentTimeMillis());
                    startService(intent);

                }

            }
        });

        findViewById(R.id.bt_chaxun).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returning on an empty list keeps the get(0) below from throwing
                // IndexOutOfBoundsException.
                if(MicroSaidDataStore.getInstance().getMicroSaidList().isEmpty()){
                    return;
                }
                // Uses the publish time of the first stored post as the key to look up its
                // pictures, then logs each picture's publish time, path, position and status.
                Long pubtime= MicroSaidDataStore.getInstance().getMicroSaidList().get(0).getPubtime();
                List<MicroSaidBean.DatasBean.PictureBean> pictureBeens=    MicroSaidDataStore.getInstance().getPictures(pubtime.longValue());
                for(int i=0;i<pictureBeens.size();i++){
                    Logger.logDebugTagged("未上传的图片吗",  pictureBeens.get(i).getPubtime()+"路径"+  pictureBeens.get(i).getPath()+"角标"+pictureBeens.get(i).getPosition()+"状态"+pictureBeens.get(i).getPictureStatus());
                }

            }
        });

        findViewById(R.id.bt_shanchu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletes the stored entries filed under this one literal publish time, whatever
                // has been selected on screen.
                MicroSaidDataStore.getInstance().deleteByPubtime(1497498037387l);
            }
        });


        findViewById(R.id.vt_fabu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }


    private void initData() {

    }

    private void initLayout() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

}
