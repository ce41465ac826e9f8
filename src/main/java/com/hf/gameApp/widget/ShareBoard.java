/*
 * Bottom popup that shares one web link through the UMeng social SDK or copies it to the
 * clipboard. Callers set the title, description, URL and icon with chained setters before showing
 * it, and initPopupContent wires the layout's items to a single click handler. Each click builds
 * the web media from the current fields, starts a share on the chosen platform with one shared
 * result listener, then dismisses the popup.
 */
package com.hf.gameApp.widget;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.bd;
import com.hf.gameApp.R;
import com.hf.gameApp.utils.ClipBoardUtil;
import com.hf.gameApp.widget.umeng.CustomShareListener;
import com.lxj.xpopup.core.BottomPopupView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareBoard extends BottomPopupView implements View.OnClickListener {
    LinearLayout llWeChat;
    LinearLayout llSinaWeibo;
    LinearLayout llWeChatCircleFriends;
    LinearLayout llQq;
    LinearLayout llCopyLink;
    LinearLayout llQqSpace;
    TextView tvCancel;
    Context mContext;
    Activity mActivity;
    CustomShareListener mShareListener;
    private String title;
    private String desc;
    private String shareUrl;
    private String shareIcon;

    /**
     * The context must be an Activity, because it is cast here and handed to ShareAction and the
     * listener; any other context throws ClassCastException.
     */
    public ShareBoard(@NonNull Context context) {
        super(context);
        mActivity = (Activity) context;
        mContext = context;
        mShareListener = new CustomShareListener(mActivity);
    }

    /**
     * The setters return this so calls can chain; their values are read only at click time, so
     * they may change until then.
     */
    public ShareBoard setShareTitle(String title) {
        this.title = title;
        return this;
    }

    public ShareBoard setShareDesc(String desc) {
        this.desc = desc;
        return this;
    }

    public ShareBoard setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
        return this;
    }

    public ShareBoard setShareIcon(String shareIcon) {
        this.shareIcon = shareIcon;
        return this;
    }

    /**
     * This runs after the base class inflates the layout from getImplLayoutId, so the ids below
     * can be found.
     */
    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        llWeChat = findViewById(R.id.ll_we_chat);
        llWeChatCircleFriends = findViewById(R.id.ll_we_chat_circle_friends);
        llQq = findViewById(R.id.ll_qq);
        llQqSpace = findViewById(R.id.ll_qq_space);
        llCopyLink = findViewById(R.id.ll_copy_link);
        tvCancel = findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(this);
        llWeChat.setOnClickListener(this);
        llWeChatCircleFriends.setOnClickListener(this);
        llQq.setOnClickListener(this);
        llQqSpace.setOnClickListener(this);
        llCopyLink.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        UMImage image;
        // A null or empty icon URL falls back to the bundled app logo as the thumbnail.
        if (TextUtils.isEmpty(shareIcon)) {
            image = new UMImage(mContext, R.mipmap.app_logo);
        } else {
            image = new UMImage(mContext, this.shareIcon);
        }
        // The media is built on every click, including cancel and copy link, from whatever the
        // setters last stored.
        UMWeb web = new UMWeb(this.shareUrl);
        web.setTitle(this.title);
        web.setThumb(image);
        web.setDescription(this.desc);
        // The share branches differ only in platform. Results go to mShareListener, and the popup
        // closes right after the share starts rather than waiting for its result.
        switch (v.getId()) {
            case R.id.ll_we_chat:
                new ShareAction(mActivity).withMedia(web).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(mShareListener).share();
                dismiss();
                break;
            case R.id.ll_we_chat_circle_friends:
                new ShareAction(mActivity).withMedia(web).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(mShareListener).share();
                dismiss();
                break;
            case R.id.ll_qq:
                new ShareAction(mActivity).withMedia(web).setPlatform(SHARE_MEDIA.QQ).setCallback(mShareListener).share();
                dismiss();
                break;
            case R.id.ll_qq_space:
                new ShareAction(mActivity).withMedia(web).setPlatform(SHARE_MEDIA.QZONE).setCallback(mShareListener).share();
                dismiss();
                break;
            // Copying uses only shareUrl; the title, description and icon play no part here.
            case R.id.ll_copy_link:
                ClipBoardUtil.copyText(mContext, shareUrl);
                bd.a("复制链接成功!");
                dismiss();
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }

    /**
     * This layout must contain every id looked up in initPopupContent, or findViewById returns
     * null and setting the listener fails.
     */
    @Override
    protected int getImplLayoutId() {
        return R.layout.share_borad_layout;
    }
}
