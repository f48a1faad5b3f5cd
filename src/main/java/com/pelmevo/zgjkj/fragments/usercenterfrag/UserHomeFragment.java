/*
 * Lists user profile rows in a RecyclerView, each showing a nickname, a summary and certification
 * info, and wires taps to the account-editing and certification screens. initViews inflates the
 * layout, and onActivityCreated builds the list with a UserInfoAdapter. The adapter renders its
 * datas list and shows no rows while datas is null. Each row is compared with the signed-in user
 * by memcard. The user's own row gets arrows, the auth block and working click handlers, while
 * another user's row shows the auth block only when job or unit is set.
 */
package com.pelmevo.zgjkj.fragments.usercenterfrag;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.my.AccountActivity;
import com.pelmevo.zgjkj.activitys.my.renzheng.PersonalCertificateActivity;
import com.pelmevo.zgjkj.beans.usercenter.UserCenterBean;
import com.pelmevo.zgjkj.fragments.BaseFragment;
import com.pelmevo.zgjkj.ui.pop.RzMsgPop;
import com.pelmevo.zgjkj.utils.CertificationHelper;
import com.pelmevo.zgjkj.utils.EventReporter;
import com.pelmevo.zgjkj.utils.UserSession;

import java.util.List;

public class UserHomeFragment extends BaseFragment {

    UserInfoAdapter adapter;

    private RzMsgPop rzMsgPop;

    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;

    private View shareView;


    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        inflateLayout(R.layout.fragment_user_home);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initRecyclerView();
    }

    private void initRecyclerView() {
        rzMsgPop = new RzMsgPop(getActivity());
        rzMsgPop.setKeyBackEnable(false);

        recyclerView = (RecyclerView) findView(R.id.fragment_home_recycler);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);
        // setHasFixedSize(true) tells RecyclerView that adapter changes never resize the list view
        // itself, which avoids full relayouts.
        recyclerView.setHasFixedSize(true);
        adapter = new UserInfoAdapter(getActivity());
        recyclerView.setAdapter(adapter);

        // Reads back the manager set above, so layoutManager and mLayoutManager are the same
        // object.
        layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
    }

    @Override
    public void handleMessage(Message msg) {

    }


    /**
     * 名称 签名简介 列表
     */
    public class UserInfoAdapter extends RecyclerView.Adapter<UserInfoAdapter.UserInfoViewHolder> {

        List<UserCenterBean.DatasBean> datas;

        Context context;

        public UserInfoAdapter(Context context) {
            this.context = context;
        }

        @NonNull
        @Override
        public UserInfoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflating with a null parent drops the root's layout_ attributes, so rows take the
            // LinearLayoutManager defaults.
            View view = View.inflate(context, R.layout.item_userhome_layout, null);
            return new UserInfoViewHolder(view);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(@NonNull UserInfoViewHolder holder, final int position) {
            // position must fall within datas. getItemCount returns 0 while datas is null, so no
            // binding happens then.
            final UserCenterBean.DatasBean item = datas.get(position);
            holder.nameText.setText(item.getNickname());
            holder.introText.setText(item.getSummary());
            // Listeners are set on every bind so that they use the row's current item.
            holder.modifyLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the signed-in user's own row opens AccountActivity; taps on other rows
                    // do nothing.
                    if (UserSession.getInstance().getMemcard().equals(item.getMemcard()))
                    {
                        Intent intent = new Intent(context, AccountActivity.class);
                        // Called on the fragment, so the result with request code 1001 comes back
                        // to this fragment's onActivityResult.
                        startActivityForResult(intent, 1001);
                    }

                }
            });

            holder.authInfoLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (UserSession.getInstance().getMemcard().equals(item.getMemcard())) {
                        // The row's memtype picks the flow. A value of 0 logs a click event and
                        // opens PersonalCertificateActivity; any other value hands off to
                        // CertificationHelper with the session's identity-change flag and
                        // shareView.
                        if (item.getMemtype() == 0) {
                            EventReporter.reportEvent(getContext(), "person_click", "我的_认证");
                            PersonalCertificateActivity.start(getContext());
                        } else {
                            CertificationHelper.checkCertificationStatus(getContext(), UserSession.getInstance().isIdentityChangable(), shareView);
                        }
                    }
                }
            });
            // Arrows appear only on the signed-in user's row, the one row whose taps do anything.
            if (UserSession.getInstance().getMemcard().equals(item.getMemcard())) {
                holder.authArrow.setVisibility(View.VISIBLE);
                holder.infoArrow.setVisibility(View.VISIBLE);
            } else {
                holder.authArrow.setVisibility(View.GONE);
                holder.infoArrow.setVisibility(View.GONE);
            }

            if (UserSession.getInstance().getMemcard().equals(item.getMemcard())) {
                holder.authInfoLayout.setVisibility(View.VISIBLE);
                holder.authView.setVisibility(View.VISIBLE);
                // The apply prompt depends on the session's member type, not on the row's memtype
                // that the click handler uses.
                holder.applyAuthText.setVisibility(UserSession.getInstance().getMembertype() == 0 ? View.VISIBLE : View.GONE);

            } else {
                holder.applyAuthText.setVisibility(View.GONE);
                // Another user's auth block is hidden only when job and unit are both null or
                // empty. For example, a set unit with an empty job still shows it.
                holder.authInfoLayout.setVisibility(TextUtils.isEmpty(item.getJob()) && TextUtils.isEmpty(item.getUnit()) ? View.GONE : View.VISIBLE);
                holder.authView.setVisibility(TextUtils.isEmpty(item.getJob()) && TextUtils.isEmpty(item.getUnit()) ? View.GONE : View.VISIBLE);

            }
            // Joins unit and job with two spaces; string concatenation writes any null part as the
            // text null.
            holder.authInfoText.setText(item.getUnit() + "  " + item.getJob());
        }

        @Override
        public int getItemCount() {
            return datas == null ? 0 : datas.size();
        }

        class UserInfoViewHolder extends RecyclerView.ViewHolder {

            TextView nameText, introText;

            LinearLayout modifyLayout;

            TextView applyAuthText, authInfoText;
            LinearLayout authInfoLayout;
            View authView;
            private ImageView authArrow, infoArrow;


            /**
             * findViewById infers each view type, so no casts are needed.
             */
            public UserInfoViewHolder(View itemView) {
                super(itemView);
                nameText = itemView.findViewById(R.id.tv_name);
                introText = itemView.findViewById(R.id.tv_introdution);
                modifyLayout = itemView.findViewById(R.id.ll_modify_userinfo);
                applyAuthText = itemView.findViewById(R.id.tv_apply_auth);
                authArrow = itemView.findViewById(R.id.iv_auth_right);
                infoArrow = itemView.findViewById(R.id.iv_userinfo_right);
                authInfoText = itemView.findViewById(R.id.tv_auth_into);
                authInfoLayout = itemView.findViewById(R.id.ll_auth_info);
                authView = itemView.findViewById(R.id.view_auth);
            }
        }
    }
}
