/*
 * Builds the screen configuration for the ShanYan one-key login authorization page. getCJSConfig
 * loads drawables from resources and inflates two views: a hidden full-size loading view and an
 * extra login-option view placed 400dp from the top and centred horizontally. It then passes
 * these, along with fixed sizes, colours, offsets and privacy wording, to ShanYanUIConfig.Builder.
 * Each call inflates fresh views and returns a new configuration.
 */
package com.ixtavik.factory.uitl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;
import com.ixtavik.factory.R;

public class ShanYanConfigUtil {

    public static ShanYanUIConfig getCJSConfig(Context context){
        //logo图片
        Drawable logoImgPath = context.getResources().getDrawable(R.drawable.icon_shanyan_logo);
        //登录按钮图片
        Drawable logBtnImgPath = context.getResources().getDrawable(R.drawable.icon_shanyan_login_bg);
        //背景图
        Drawable backgruond = context.getResources().getDrawable(R.drawable.icon_shanyan_bg);
        // Images for the two states of the privacy-agreement checkbox.
        Drawable uncheckedImgPath = context.getResources().getDrawable(R.drawable.chex_nm);
        Drawable checkedImgPath = context.getResources().getDrawable(R.drawable.chex_on);
        Drawable returnBg = context.getResources().getDrawable(R.drawable.shanyan_demo_return_left_bg);
        //加载动画LoadingView
        RelativeLayout view_dialog = (RelativeLayout) LayoutInflater.from(context)
                .inflate(R.layout.shanyan_demo_dialog_layout, null);
        // Both views are inflated with no parent, which drops their root layout attributes, so
        // layout params are set by hand here and for the other-login view below.
        RelativeLayout.LayoutParams mLayoutParams3 = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        view_dialog.setLayoutParams(mLayoutParams3);
        // Starts hidden and fills its parent; it reaches the SDK through setLoadingView.
        view_dialog.setVisibility(View.GONE);

        RelativeLayout relativeLayout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.shanyan_demo_other_login_item, null);
        RelativeLayout.LayoutParams layoutParamsOther1 = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // setMargins takes pixels, so dp2px converts the 400dp top offset for this device's
        // density.
        layoutParamsOther1.setMargins(0, AbScreenUtils.dp2px(context,400.0f),0, 0);
        layoutParamsOther1.addRule(RelativeLayout.CENTER_HORIZONTAL);
        relativeLayout.setLayoutParams(layoutParamsOther1);

       // The handler passed to addCustomView calls finishAuthActivity, so tapping the other-login
       // item closes the authorization page. The login button width is AbScreenUtils' screen width
       // minus 100.
       return new ShanYanUIConfig.Builder()
                .setDialogTheme(false, 720, 1280, 0, 0, true)
                .setActivityTranslateAnim("shanyan_demo_fade_in_anim", "shanyan_dmeo_fade_out_anim")
                .setNavColor(Color.parseColor("#ffffff"))
                .setNavText("")
                .setNavReturnBtnWidth(35)
                .setNavReturnBtnHeight(35)
                .setAuthBGImgPath(backgruond)//授权页背景图
                .setLogoHidden(true)
                .setDialogDimAmount(0.0f)
                .setNavReturnImgPath(returnBg)
                .setNavReturnBtnOffsetX(15)
                .setNavReturnBtnOffsetY(20)
                .setFullScreen(true)
                .setStatusBarHidden(true)
                .setLogoImgPath(logoImgPath)
                .setLogoWidth(189)//单位dp
                .setLogoHeight(60)//单位dp
                .setLogoOffsetY(170)//logo控件相对于导航栏底部的偏移量
                .setLogoHidden(false)
                .setNumberColor(Color.parseColor("#333333"))
                .setNumFieldOffsetY(270)//相对于导航栏底部偏移量
                .setNumberSize(25)
                .setNumFieldHeight(30)
                //登录按钮
                .setLogBtnText("本机号码一键登录")
                .setLogBtnTextColor(Color.parseColor("#FAFAFF"))
                .setLogBtnImgPath(logBtnImgPath)
                .setLogBtnTextSize(15)
                .setLogBtnHeight(45)//单位dp
                .setLogBtnOffsetY(340)//相对于导航栏底部的偏移量
                .setLogBtnWidth((AbScreenUtils.getScreenWidth(context,true)-100))//宽度单位dp
                .addCustomView(relativeLayout, false, false, (context1, view) -> OneKeyLoginManager.getInstance().finishAuthActivity())//other login
                //服务条款栏
                .setAppPrivacyOne("示例应用用户协议","http://h5.factoryapp.example/#/apptraderules")
                .setPrivacyText("登录即同意","和","、","、","并授权闪验获取手机号")
                .setPrivacyOffsetBottomY(50)
                .setPrivacyState(false)
                .setPrivacyTextSize(12)
                .setPrivacyOffsetX(15)
                .setUncheckedImgPath(uncheckedImgPath)
                .setCheckedImgPath(checkedImgPath)
                .setShanYanSloganTextColor(Color.parseColor("#ffffff"))
                //Loading
                .setLoadingView(view_dialog)
                .setSloganOffsetBottomY(20)
                .setSloganTextColor(Color.parseColor("#333333"))
                .build();
    }


}
