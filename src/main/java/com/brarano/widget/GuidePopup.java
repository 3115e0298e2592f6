/*
 * Shows a full-screen, focusable guide popup over a YjhFragment and routes its three buttons. The
 * agreement button requests the agreement through the fragment's netWorker and, on success, opens
 * WebActivity with a title and text. The next button stores "guideShowed" through SPUtils,
 * dismisses and reports onAgree, while the refuse button dismisses and reports onRefuse. The
 * constructor builds and wires everything, so showPop needs no further setup. The listener is read
 * at click time, so setOnGuideClickListener may be called before or after showPop.
 */
package com.brarano.widget;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brarano.R;
import com.brarano.model.BaseModel;
import com.brarano.model.WebDto;
import com.brarano.net.JsonCallback;
import com.brarano.ui.YjhFragment;
import com.brarano.ui.login.WebActivity;
import com.brarano.util.BaseUtil;
import com.blankj.utilcode.util.SPUtils;
import com.lzy.okgo.model.Response;

public class GuidePopup {
    /**
     * Supplies the Context for the window and inflater, the netWorker for the agreement request
     * and startActivity for opening WebActivity.
     */
    private YjhFragment fragment;
    private TextView tvContent;
    private View root, vNext, vRefuse, vAgree;
    private PopupWindow popup;

    public GuidePopup(YjhFragment fragment) {
        this.fragment = fragment;

        popup = new PopupWindow(fragment.getContext());
        popup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popup.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Fully transparent background (alpha 0), so only the inflated layout shows across the
        // MATCH_PARENT area.
        popup.setBackgroundDrawable(new ColorDrawable(0x00000000));
        // Focusable, so the popup takes key input such as back while it is open.
        popup.setFocusable(true);
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
        BaseUtil.fitPopupWindowOverStatusBar(popup, true);

        // The null parent is replaced by the window once setContentView runs. Each ID below must
        // exist in pop_guide, or findViewById returns null and setOnClickListener throws.
        root = LayoutInflater.from(fragment.getContext()).inflate(R.layout.pop_guide, null);
        vAgree = root.findViewById(R.id.v_agreement);
        vNext = root.findViewById(R.id.v_next);
        vRefuse = root.findViewById(R.id.v_refuse);
        tvContent = root.findViewById(R.id.tv_content);
        // This button never dismisses the popup, so it is still open behind WebActivity.
        vAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                agreeI();
            }
        });
        vNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only this path writes the flag; refusing or closing with back leaves the stored
                // value untouched.
                SPUtils.getInstance().put("guideShowed", true);
                popup.dismiss();
                if (onGuideClickListener != null) {
                    onGuideClickListener.onAgree();
                }
            }
        });
        vRefuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
                if (onGuideClickListener != null) {
                    onGuideClickListener.onRefuse();
                }
            }
        });
        popup.setContentView(root);
    }

    public void showPop() {
        // NO_GRAVITY at 0,0, combined with the MATCH_PARENT size, lays the popup over the whole
        // window.
        popup.showAtLocation(root, Gravity.NO_GRAVITY, 0, 0);
    }

    private void agreeI() {
        // The request is asynchronous and only onSuccess is overridden, so WebActivity opens only
        // from a successful response.
        fragment.netWorker.agreementGet(new JsonCallback<BaseModel<WebDto>>() {
            @Override
            public void onSuccess(Response<BaseModel<WebDto>> response) {
                WebDto webDto = response.body().getInfor();
                // The body handed on is built here as one string, with \n breaking it into
                // sections.
                String text = "一、用户注册资料及用户隐私\n" +
                        "用户应提供及时、详尽及准确的个人资料，并不断更新注册资料，符合及时、详尽准确的要求。所有原始键入的资料将引用为注册资料。如果用户提供的资料包含有不正确或不当信息，示例应用保留结束用户使用示例应用信息服务资格的权利。 " +
                        "尊重用户个人隐私是示例应用的一项基本政策。示例应用不会在未经合法用户授权时公开、编辑或透露其注册资料和保存在示例应用中的非公开内容。除非以下情况：相应的法律及程序要求示例应用提供用户的个人资料；遵从示例应用合法服务程序；保护示例应用的商标所有权及符合其他相关的要求。\n" +
                        "二、用户的注册名，密码及安全性\n" +
                        "一旦注册成为用户，将得到一个注册名和密码。请妥善保管好自己注册名和密码的安全，每位用户都将对其名下的所有活动和事件负全责。此外，用户可随时根据情况改变密码，并同意若发现有任何非法使用用户帐号、密码等安全漏洞的情况时，请立即通告示例应用平台。\n" +
                        "三、用户管理\n" +
                        "用户单独承担其传播内容的责任，并尊重他人行为。用户的行为准则是以因特网法规、政策、程序和惯例为根据的。用户须承诺不传播任何非法的、骚扰性的、中伤他人的、辱骂性的、恐吓性的、伤害性的、庸俗的和淫秽的信息资料。另外，用户也不能传播任何教唆他人构成犯罪行为的资料；不能传播助长国内不利条件和涉及国家安全的资料；不能传播任何不符合当地法规、国家法律和国际法律的资料。未经许可而非法进入其它电脑系统是禁止的。 若用户的行为不符合以上提到的服务条款，示例应用将作出独立判断并取消其用户服务帐号。用户若在示例应用网站上散布和传播反动、色情或其他违反国家法律的信息，示例应用的系统记录有可能作为用户违反法律的证据。此外，示例应用不承担用户所发布信息真实性的责任。\n" +
                        "四、服务协议的修改及服务中止\n" +
                        "示例应用有权在必要时修改服务协议，此协议一旦发生变动，将会在重要页面上提示修改内容。如果不同意所改动的内容，用户可以主动取消获得的示例应用信息服务平台。如果用户继续享用示例应用的信息服务平台，则视为接受服务协议的变动。此外，示例应用保留随时修改或中断服务内容而不需通知用户的权利。即行使修改或中断服务的权利时，不需对用户或第三方负责。结束用户服务后，用户使用示例应用服务的权利马上中止。\n" +
                        "其他：\n" +
                        "1、本协议的解释权归示例应用所有，示例应用保留对本协议的一切解释和修改权利\n" +
                        "2、本协议的订立、执行和争议的解决均应适用中华人民共和国法律。如双方就本协议内容或其执行发生任何争议，双方应尽量友好协商解决；协商不成时，任何一方均可向示例应用所在地有管辖权的人民法院提起诉讼。\n" +
                        "3、示例应用未行使本协议的任何权利或规定，不构成对前述权利之放弃。\n" +
                        "4、如本协议中的任何条款完全或部分无效，本协议的其余条款仍有效并且有约束力。\n";
                Intent intent = new Intent(fragment.getContext(), WebActivity.class);
                intent.putExtra("title", "用户协议及隐私政策");
                intent.putExtra("text", text);
                fragment.startActivity(intent);
            }
        });
    }

    /**
     * Null until set; every click checks for null, so without a listener the buttons only dismiss.
     */
    private OnGuideClickListener onGuideClickListener;

    public void setOnGuideClickListener(OnGuideClickListener onGuideClickListener) {
        this.onGuideClickListener = onGuideClickListener;
    }

    /**
     * onAgree fires only from the next button and onRefuse only from the refuse button; the
     * agreement button calls neither.
     */
    public interface OnGuideClickListener {
        void onAgree();

        void onRefuse();
    }
}
