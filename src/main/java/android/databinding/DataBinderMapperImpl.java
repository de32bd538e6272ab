/*
 * Resolves Android data binding lookups for the app's layouts. getDataBinder takes a layout id and
 * an inflated root view, checks that the view's tag is the string "layout/" plus the layout name
 * plus "_0", and then builds the matching generated binding class around that view. getLayoutId
 * works the other way and turns such a tag back into its layout id. convertBrIdToString turns a
 * small integer into one of a fixed list of property names. The methods share no mutable state
 * apart from that static name array, and most ids come from the app's own R class.
 */
package android.databinding;

import android.view.View;

import cn.bingoogolapple.baseadapter.databinding.BgaBaseadapterItemDatabindingDummyBinding;

import com.valbeto.frame.base.databinding.DialogLoading3Binding;
import com.valbeto.frame.base.databinding.FragmentWebviewBinding;
import com.melrivex.lpconsignor.R;
import com.melrivex.lpconsignor.databinding.ActAboutUsBinding;
import com.melrivex.lpconsignor.databinding.ActAddGoodsPictureBinding;
import com.melrivex.lpconsignor.databinding.ActArticleDetailsBinding;
import com.melrivex.lpconsignor.databinding.ActAuthBinding;
import com.melrivex.lpconsignor.databinding.ActBuyInsuranceBinding;
import com.melrivex.lpconsignor.databinding.ActCallInsuranceBinding;
import com.melrivex.lpconsignor.databinding.ActCashBinding;
import com.melrivex.lpconsignor.databinding.ActCommonFragBinding;
import com.melrivex.lpconsignor.databinding.ActCommonFramelayoutBinding;
import com.melrivex.lpconsignor.databinding.ActCommonListBinding;
import com.melrivex.lpconsignor.databinding.ActComplainBinding;
import com.melrivex.lpconsignor.databinding.ActDriverLocationMapBinding;
import com.melrivex.lpconsignor.databinding.ActFeedbackBinding;
import com.melrivex.lpconsignor.databinding.ActForgetPayPswBinding;
import com.melrivex.lpconsignor.databinding.ActForgetPswBinding;
import com.melrivex.lpconsignor.databinding.ActLoginBinding;
import com.melrivex.lpconsignor.databinding.ActMainBinding;
import com.melrivex.lpconsignor.databinding.ActOrderAgreementBinding;
import com.melrivex.lpconsignor.databinding.ActOrderAgreementForPublishBinding;
import com.melrivex.lpconsignor.databinding.ActOrderDetailsBinding;
import com.melrivex.lpconsignor.databinding.ActOrderHistoryDetailsBinding;
import com.melrivex.lpconsignor.databinding.ActOrderRouteBinding;
import com.melrivex.lpconsignor.databinding.ActPayInsuranceBinding;
import com.melrivex.lpconsignor.databinding.ActPayOrderBinding;
import com.melrivex.lpconsignor.databinding.ActPriceDetailsBinding;
import com.melrivex.lpconsignor.databinding.ActPublishOrderBinding;
import com.melrivex.lpconsignor.databinding.ActRechargeBinding;
import com.melrivex.lpconsignor.databinding.ActRegisterBinding;
import com.melrivex.lpconsignor.databinding.ActResetPayPswBinding;
import com.melrivex.lpconsignor.databinding.ActSearchAddressMapBinding;
import com.melrivex.lpconsignor.databinding.ActSetPayPswBinding;
import com.melrivex.lpconsignor.databinding.ActSetPswBinding;
import com.melrivex.lpconsignor.databinding.ActUserInfoBinding;
import com.melrivex.lpconsignor.databinding.ActVipDetailsBinding;
import com.melrivex.lpconsignor.databinding.ActWalletBinding;
import com.melrivex.lpconsignor.databinding.DialogAreaBinding;
import com.melrivex.lpconsignor.databinding.DialogCommonBinding;
import com.melrivex.lpconsignor.databinding.DialogInputOrderPriceBinding;
import com.melrivex.lpconsignor.databinding.DialogInsuranceExplanationBinding;
import com.melrivex.lpconsignor.databinding.DialogPayPswInputBinding;
import com.melrivex.lpconsignor.databinding.DialogPayTypeBinding;
import com.melrivex.lpconsignor.databinding.DialogShareOrderBinding;
import com.melrivex.lpconsignor.databinding.FragAuthLicenseBinding;
import com.melrivex.lpconsignor.databinding.FragCarPictureBinding;
import com.melrivex.lpconsignor.databinding.FragListBinding;
import com.melrivex.lpconsignor.databinding.FragMainMeBinding;
import com.melrivex.lpconsignor.databinding.FragMianFhBinding;
import com.melrivex.lpconsignor.databinding.FragPayWayBinding;
import com.melrivex.lpconsignor.databinding.FragPublishOrderForAddressBinding;
import com.melrivex.lpconsignor.databinding.FragPublishOrderForInfoBinding;
import com.melrivex.lpconsignor.databinding.FragPublishOrderForSelectCarBinding;
import com.melrivex.lpconsignor.databinding.FragPublishOrderPriceBinding;
import com.melrivex.lpconsignor.databinding.FragSelectPictureBinding;
import com.melrivex.lpconsignor.databinding.FragSelectVideoBinding;
import com.melrivex.lpconsignor.databinding.IncAuthCompanyAddressInputBinding;
import com.melrivex.lpconsignor.databinding.IncAuthCompanyNameInputBinding;
import com.melrivex.lpconsignor.databinding.IncIdCardInputBinding;
import com.melrivex.lpconsignor.databinding.IncMainContentBinding;
import com.melrivex.lpconsignor.databinding.IncMainNavBinding;
import com.melrivex.lpconsignor.databinding.IncNameInputBinding;
import com.melrivex.lpconsignor.databinding.IncNewPswBinding;
import com.melrivex.lpconsignor.databinding.IncOldPswBinding;
import com.melrivex.lpconsignor.databinding.IncPhoneBinding;
import com.melrivex.lpconsignor.databinding.IncPswBinding;
import com.melrivex.lpconsignor.databinding.IncTopBarBinding;
import com.melrivex.lpconsignor.databinding.IncUserAgreementBinding;
import com.melrivex.lpconsignor.databinding.IncVerifyCodeBinding;
import com.melrivex.lpconsignor.databinding.IncludePayWayWalletBinding;
import com.melrivex.lpconsignor.databinding.ItemCarLengthBinding;

/**
 * Package-private, so only code in the android.databinding package can name it directly. It has no
 * instance fields, and every method answers from its arguments, constants and the static name
 * array.
 */
class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Empty because there is nothing to set up: the class has no instance fields.
     */
    public DataBinderMapperImpl() {
    }

    // The root view of each layout carries a generated tag that must match the requested layout.
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An int switch needs every case label to be a compile-time constant, and no two labels
        // may be equal, so two layouts sharing an id would stop this class compiling. An id with
        // no case skips the whole switch and reaches the final return null. Each case block has
        // its own braces so it can declare its own local tag variable without a
        // duplicate-declaration error.
        switch(layoutId) {
            // This case shows the pattern every case follows. For R.layout.act_about_us the root
            // must be tagged "layout/act_about_us_0", and any other tag throws before a binding is
            // made. That way a binding is never built over a view inflated from a different
            // layout.
            case R.layout.act_about_us: {
                // The tag is read before any check, so view must be non-null. A null view throws
                // NullPointerException here rather than one of the messages below.
                Object tag = view.getTag();
                // A missing tag is reported as a plain RuntimeException, while a wrong tag below
                // raises IllegalArgumentException, which is its subclass. A caller catching
                // RuntimeException therefore sees both.
                if (tag == null) throw new RuntimeException("view must have a tag");
                // The literal is on the left of equals, so a tag that is not a String compares
                // false instead of throwing. So does a String that differs in case or suffix.
                // Example: passing R.layout.act_about_us with a root tagged "layout/act_login_0"
                // throws, and the message ends "Received: layout/act_login_0".
                if (!"layout/act_about_us_0".equals(tag)) throw new IllegalArgumentException("The tag for act_about_us is invalid. Received: " + tag);
                // A new binding object is built on every call, and nothing in this class caches or
                // reuses one. Two calls for the same view therefore give two separate bindings.
                return new ActAboutUsBinding(component, view);
            }
            case R.layout.act_add_goods_picture: {
                Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if (!"layout/act_add_goods_picture_0".equals(tag)) throw new IllegalArgumentException("The tag for act_add_goods_picture is invalid. Received: " + tag);
                return new ActAddGoodsPictureBinding(component, view);
            }
            case R.layout.act_article_details: {
                Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if (!"layout/act_article_details_0".equals(tag)) throw new IllegalArgumentException("The tag for act_article_details is invalid. Received: " + tag);
                return new ActArticleDetailsBinding(component, view);
            }
            case R.layout.act_auth: {
                Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if (!"layout/act_auth_0".equals(tag)) throw new IllegalArgumentException("The tag for act_auth is invalid. Received: " + tag);
                return new ActAuthBinding(component, view);
            }
            // act_buy_insurance, act_call_insurance and the later act_pay_insurance are three
            // separate ids. The tag for each must name its own layout, so a root tagged for one is
            // rejected by the other two cases.
            case R.layout.act_buy_insurance: {
                Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if (!"layout/act_buy_insurance_0".equals(tag)) throw new IllegalArgumentException("The tag for act_buy_insurance is invalid. Received: " + tag);
                return new ActBuyInsuranceBinding(component, view);
            }
            case R.layout.act_call_insurance: {
                Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if (!"layout/act_call_insurance_0".equals(tag)) throw new IllegalArgumentException("The tag for act_call_insurance is invalid. Received: " + tag);
                return new ActCallInsuranceBinding(component, view);
            }
            case R.layout.act_cash: {
                Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if (!"layout/act_cash_0".equals(tag)) throw new IllegalArgumentException("The tag for act_cash is invalid. Received: " + tag);
                return new ActCashBinding(component, view);
            }
            // act_common_frag, act_common_framelayout and act_common_list are separate ids with
            // separate tags. The comparison is exact, so "layout/act_common_frag_0" passes only
            // here and not in the framelayout case, even though "frag" is the start of
            // "framelayout".
            case R.layout.act_common_frag: {
                Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if (!"layout/act_common_frag_0".equals(tag)) throw new IllegalArgumentException("The tag for act_common_frag is invalid. Received: " + tag);
                return new ActCommonFragBinding(component, view);
            }
            case R.layout.act_common_framelayout: {
                Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if (!"layout/act_common_framelayout_0".equals(tag)) throw new IllegalArgumentException("The tag for act_common_framelayout is invalid. Received: " + tag);
                return new ActCommonFramelayoutBinding(component, view);
            }
            case R.layout.act_common_list: {
                Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if (!"layout/act_common_list_0".equals(tag)) throw new IllegalArgumentException("The tag for act_common_list is invalid. Received: " + tag);
                return new ActCommonListBinding(component, view);
            }
            case R.layout.act_complain: {
                Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if (!"layout/act_complain_0".equals(tag)) throw new IllegalArgumentException("The tag for act_complain is invalid. Received: " + tag);
                return new ActComplainBinding(component, view);
            }
            // act_driver_location_map and the later act_search_address_map both end in "_map" but
            // are unrelated cases. Each accepts only its own full tag.
            case R.layout.act_driver_location_map: {
                Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if (!"layout/act_driver_location_map_0".equals(tag)) throw new IllegalArgumentException("The tag for act_driver_location_map is invalid. Received: " + tag);
                return new ActDriverLocationMapBinding(component, view);
            }
            case R.layout.act_feedback: {
                Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if (!"layout/act_feedback_0".equals(tag)) throw new IllegalArgumentException("The tag for act_feedback is invalid. Received: " + tag);
                return new ActFeedbackBinding(component, view);
            }
            // act_forget_pay_psw and act_forget_psw differ only by the "pay_" part. The whole
            // string is compared, so neither case accepts the other's tag.
            case R.layout.act_forget_pay_psw: {
                Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if (!"layout/act_forget_pay_psw_0".equals(tag)) throw new IllegalArgumentException("The tag for act_forget_pay_psw is invalid. Received: " + tag);
                return new ActForgetPayPswBinding(component, view);
            }
            case R.layout.act_forget_psw: {
                Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if (!"layout/act_forget_psw_0".equals(tag)) throw new IllegalArgumentException("The tag for act_forget_psw is invalid. Received: " + tag);
                return new ActForgetPswBinding(component, view);
            }
            // A login root tagged "layout/act_login_0" yields ActLoginBinding here. getLayoutId
            // maps that same tag back to R.layout.act_login, so the two methods agree on this
            // layout.
            case R.layout.act_login: {
                Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if (!"layout/act_login_0".equals(tag)) throw new IllegalArgumentException("The tag for act_login is invalid. Received: " + tag);
                return new ActLoginBinding(component, view);
            }
            // Only "layout/act_main_0" passes here. inc_main_content and inc_main_nav further down
            // have their own ids and tags even though they share the "main" part of the name.
            case R.layout.act_main: {
                Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if (!"layout/act_main_0".equals(tag)) throw new IllegalArgumentException("The tag for act_main is invalid. Received: " + tag);
                return new ActMainBinding(component, view);
            }
            // The tag "layout/act_order_agreement_for_publish_0" starts with the same text as this
            // case's tag but is not equal to it. It therefore fails here and passes only in the
            // next case.
            case R.layout.act_order_agreement: {
                Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if (!"layout/act_order_agreement_0".equals(tag)) throw new IllegalArgumentException("The tag for act_order_agreement is invalid. Received: " + tag);
                return new ActOrderAgreementBinding(component, view);
            }
            case R.layout.act_order_agreement_for_publish: {
                Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if (!"layout/act_order_agreement_for_publish_0".equals(tag)) throw new IllegalArgumentException("The tag for act_order_agreement_for_publish is invalid. Received: " + tag);
                return new ActOrderAgreementForPublishBinding(component, view);
            }
            case R.layout.act_order_details: {
                Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if (!"layout/act_order_details_0".equals(tag)) throw new IllegalArgumentException("The tag for act_order_details is invalid. Received: " + tag);
                return new ActOrderDetailsBinding(component, view);
            }
            case R.layout.act_order_history_details: {
                Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if (!"layout/act_order_history_details_0".equals(tag)) throw new IllegalArgumentException("The tag for act_order_history_details is invalid. Received: " + tag);
                return new ActOrderHistoryDetailsBinding(component, view);
            }
            case R.layout.act_order_route: {
                Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if (!"layout/act_order_route_0".equals(tag)) throw new IllegalArgumentException("The tag for act_order_route is invalid. Received: " + tag);
                return new ActOrderRouteBinding(component, view);
            }
            case R.layout.act_pay_insurance: {
                Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if (!"layout/act_pay_insurance_0".equals(tag)) throw new IllegalArgumentException("The tag for act_pay_insurance is invalid. Received: " + tag);
                return new ActPayInsuranceBinding(component, view);
            }
            case R.layout.act_pay_order: {
                Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if (!"layout/act_pay_order_0".equals(tag)) throw new IllegalArgumentException("The tag for act_pay_order is invalid. Received: " + tag);
                return new ActPayOrderBinding(component, view);
            }
            case R.layout.act_price_details: {
                Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if (!"layout/act_price_details_0".equals(tag)) throw new IllegalArgumentException("The tag for act_price_details is invalid. Received: " + tag);
                return new ActPriceDetailsBinding(component, view);
            }
            case R.layout.act_publish_order: {
                Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if (!"layout/act_publish_order_0".equals(tag)) throw new IllegalArgumentException("The tag for act_publish_order is invalid. Received: " + tag);
                return new ActPublishOrderBinding(component, view);
            }
            case R.layout.act_recharge: {
                Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if (!"layout/act_recharge_0".equals(tag)) throw new IllegalArgumentException("The tag for act_recharge is invalid. Received: " + tag);
                return new ActRechargeBinding(component, view);
            }
            case R.layout.act_register: {
                Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if (!"layout/act_register_0".equals(tag)) throw new IllegalArgumentException("The tag for act_register is invalid. Received: " + tag);
                return new ActRegisterBinding(component, view);
            }
            // act_reset_pay_psw and act_set_pay_psw share the ending "set_pay_psw". Because the
            // whole string is compared, "layout/act_set_pay_psw_0" fails here.
            case R.layout.act_reset_pay_psw: {
                Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if (!"layout/act_reset_pay_psw_0".equals(tag)) throw new IllegalArgumentException("The tag for act_reset_pay_psw is invalid. Received: " + tag);
                return new ActResetPayPswBinding(component, view);
            }
            case R.layout.act_search_address_map: {
                Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if (!"layout/act_search_address_map_0".equals(tag)) throw new IllegalArgumentException("The tag for act_search_address_map is invalid. Received: " + tag);
                return new ActSearchAddressMapBinding(component, view);
            }
            case R.layout.act_set_pay_psw: {
                Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if (!"layout/act_set_pay_psw_0".equals(tag)) throw new IllegalArgumentException("The tag for act_set_pay_psw is invalid. Received: " + tag);
                return new ActSetPayPswBinding(component, view);
            }
            case R.layout.act_set_psw: {
                Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if (!"layout/act_set_psw_0".equals(tag)) throw new IllegalArgumentException("The tag for act_set_psw is invalid. Received: " + tag);
                return new ActSetPswBinding(component, view);
            }
            case R.layout.act_user_info: {
                Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if (!"layout/act_user_info_0".equals(tag)) throw new IllegalArgumentException("The tag for act_user_info is invalid. Received: " + tag);
                return new ActUserInfoBinding(component, view);
            }
            case R.layout.act_vip_details: {
                Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if (!"layout/act_vip_details_0".equals(tag)) throw new IllegalArgumentException("The tag for act_vip_details is invalid. Received: " + tag);
                return new ActVipDetailsBinding(component, view);
            }
            case R.layout.act_wallet: {
                Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if (!"layout/act_wallet_0".equals(tag)) throw new IllegalArgumentException("The tag for act_wallet is invalid. Received: " + tag);
                return new ActWalletBinding(component, view);
            }
            case R.layout.dialog_area: {
                Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if (!"layout/dialog_area_0".equals(tag)) throw new IllegalArgumentException("The tag for dialog_area is invalid. Received: " + tag);
                return new DialogAreaBinding(component, view);
            }
            case R.layout.dialog_common: {
                Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if (!"layout/dialog_common_0".equals(tag)) throw new IllegalArgumentException("The tag for dialog_common is invalid. Received: " + tag);
                return new DialogCommonBinding(component, view);
            }
            case R.layout.dialog_input_order_price: {
                Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if (!"layout/dialog_input_order_price_0".equals(tag)) throw new IllegalArgumentException("The tag for dialog_input_order_price is invalid. Received: " + tag);
                return new DialogInputOrderPriceBinding(component, view);
            }
            case R.layout.dialog_insurance_explanation: {
                Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if (!"layout/dialog_insurance_explanation_0".equals(tag)) throw new IllegalArgumentException("The tag for dialog_insurance_explanation is invalid. Received: " + tag);
                return new DialogInsuranceExplanationBinding(component, view);
            }
            // The binding class comes from the com.valbeto.frame.base package, but the layout id and
            // tag are looked up through this app's R class.
            case R.layout.dialog_loading3: {
                // The expected tag is built from the layout name, not from where the binding class
                // lives. The root of dialog_loading3 must therefore carry
                // "layout/dialog_loading3_0" like any other layout in this switch.
                Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if (!"layout/dialog_loading3_0".equals(tag)) throw new IllegalArgumentException("The tag for dialog_loading3 is invalid. Received: " + tag);
                return new DialogLoading3Binding(component, view);
            }
            case R.layout.dialog_pay_psw_input: {
                Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if (!"layout/dialog_pay_psw_input_0".equals(tag)) throw new IllegalArgumentException("The tag for dialog_pay_psw_input is invalid. Received: " + tag);
                return new DialogPayPswInputBinding(component, view);
            }
            case R.layout.dialog_pay_type: {
                Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if (!"layout/dialog_pay_type_0".equals(tag)) throw new IllegalArgumentException("The tag for dialog_pay_type is invalid. Received: " + tag);
                return new DialogPayTypeBinding(component, view);
            }
            // The layout name has a double underscore after "frag", and the tag check keeps it.
            // "layout/frag__select_picture_0" passes, while "layout/frag_select_picture_0" is
            // rejected, even though the binding class name shows no double underscore.
            case R.layout.frag__select_picture: {
                Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if (!"layout/frag__select_picture_0".equals(tag)) throw new IllegalArgumentException("The tag for frag__select_picture is invalid. Received: " + tag);
                return new FragSelectPictureBinding(component, view);
            }
            case R.layout.frag_auth_license: {
                Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if (!"layout/frag_auth_license_0".equals(tag)) throw new IllegalArgumentException("The tag for frag_auth_license is invalid. Received: " + tag);
                return new FragAuthLicenseBinding(component, view);
            }
            case R.layout.frag_car_picture: {
                Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if (!"layout/frag_car_picture_0".equals(tag)) throw new IllegalArgumentException("The tag for frag_car_picture is invalid. Received: " + tag);
                return new FragCarPictureBinding(component, view);
            }
            // frag_list is a different layout from act_common_list. A root tagged
            // "layout/act_common_list_0" is rejected here.
            case R.layout.frag_list: {
                Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if (!"layout/frag_list_0".equals(tag)) throw new IllegalArgumentException("The tag for frag_list is invalid. Received: " + tag);
                return new FragListBinding(component, view);
            }
            case R.layout.frag_main_me: {
                Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if (!"layout/frag_main_me_0".equals(tag)) throw new IllegalArgumentException("The tag for frag_main_me is invalid. Received: " + tag);
                return new FragMainMeBinding(component, view);
            }
            // The tag must spell the layout name exactly as frag_mian_fh, and the binding class
            // uses the same spelling.
            case R.layout.frag_mian_fh: {
                Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if (!"layout/frag_mian_fh_0".equals(tag)) throw new IllegalArgumentException("The tag for frag_mian_fh is invalid. Received: " + tag);
                return new FragMianFhBinding(component, view);
            }
            case R.layout.frag_pay_way: {
                Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if (!"layout/frag_pay_way_0".equals(tag)) throw new IllegalArgumentException("The tag for frag_pay_way is invalid. Received: " + tag);
                return new FragPayWayBinding(component, view);
            }
            // Four publish-order fragment layouts follow, each with its own id and tag.
            // frag_publish_order_price has no "for_" in its name, so its tag is
            // "layout/frag_publish_order_price_0" and not a "for_" form.
            case R.layout.frag_publish_order_for_address: {
                Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if (!"layout/frag_publish_order_for_address_0".equals(tag)) throw new IllegalArgumentException("The tag for frag_publish_order_for_address is invalid. Received: " + tag);
                return new FragPublishOrderForAddressBinding(component, view);
            }
            case R.layout.frag_publish_order_for_info: {
                Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if (!"layout/frag_publish_order_for_info_0".equals(tag)) throw new IllegalArgumentException("The tag for frag_publish_order_for_info is invalid. Received: " + tag);
                return new FragPublishOrderForInfoBinding(component, view);
            }
            case R.layout.frag_publish_order_for_select_car: {
                Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if (!"layout/frag_publish_order_for_select_car_0".equals(tag)) throw new IllegalArgumentException("The tag for frag_publish_order_for_select_car is invalid. Received: " + tag);
                return new FragPublishOrderForSelectCarBinding(component, view);
            }
            case R.layout.frag_publish_order_price: {
                Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if (!"layout/frag_publish_order_price_0".equals(tag)) throw new IllegalArgumentException("The tag for frag_publish_order_price is invalid. Received: " + tag);
                return new FragPublishOrderPriceBinding(component, view);
            }
            // This name has a single underscore after "frag", unlike frag__select_picture above,
            // so the two tags do not follow one spelling.
            case R.layout.frag_select_video: {
                Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if (!"layout/frag_select_video_0".equals(tag)) throw new IllegalArgumentException("The tag for frag_select_video is invalid. Received: " + tag);
                return new FragSelectVideoBinding(component, view);
            }
            // Like dialog_loading3, the binding class lives in com.valbeto.frame.base while the id
            // comes from this app's R class.
            case R.layout.fragment_webview: {
                // The tag uses "fragment_" in full, unlike the "frag_" prefix of the cases just
                // before it. A root tagged "layout/frag_webview_0" would be rejected.
                Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if (!"layout/fragment_webview_0".equals(tag)) throw new IllegalArgumentException("The tag for fragment_webview is invalid. Received: " + tag);
                return new FragmentWebviewBinding(component, view);
            }
            // The two inc_auth_company layouts, address input and name input, are separate cases.
            // A root from one cannot be bound through the other's id.
            case R.layout.inc_auth_company_address_input: {
                Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if (!"layout/inc_auth_company_address_input_0".equals(tag)) throw new IllegalArgumentException("The tag for inc_auth_company_address_input is invalid. Received: " + tag);
                return new IncAuthCompanyAddressInputBinding(component, view);
            }
            case R.layout.inc_auth_company_name_input: {
                Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if (!"layout/inc_auth_company_name_input_0".equals(tag)) throw new IllegalArgumentException("The tag for inc_auth_company_name_input is invalid. Received: " + tag);
                return new IncAuthCompanyNameInputBinding(component, view);
            }
            case R.layout.inc_id_card_input: {
                Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if (!"layout/inc_id_card_input_0".equals(tag)) throw new IllegalArgumentException("The tag for inc_id_card_input is invalid. Received: " + tag);
                return new IncIdCardInputBinding(component, view);
            }
            case R.layout.inc_main_content: {
                Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if (!"layout/inc_main_content_0".equals(tag)) throw new IllegalArgumentException("The tag for inc_main_content is invalid. Received: " + tag);
                return new IncMainContentBinding(component, view);
            }
            case R.layout.inc_main_nav: {
                Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if (!"layout/inc_main_nav_0".equals(tag)) throw new IllegalArgumentException("The tag for inc_main_nav is invalid. Received: " + tag);
                return new IncMainNavBinding(component, view);
            }
            case R.layout.inc_name_input: {
                Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if (!"layout/inc_name_input_0".equals(tag)) throw new IllegalArgumentException("The tag for inc_name_input is invalid. Received: " + tag);
                return new IncNameInputBinding(component, view);
            }
            // inc_new_psw, inc_old_psw and inc_psw each need their own tag. A root tagged
            // "layout/inc_psw_0" fails the new and old cases and passes only in the inc_psw case.
            case R.layout.inc_new_psw: {
                Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if (!"layout/inc_new_psw_0".equals(tag)) throw new IllegalArgumentException("The tag for inc_new_psw is invalid. Received: " + tag);
                return new IncNewPswBinding(component, view);
            }
            case R.layout.inc_old_psw: {
                Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if (!"layout/inc_old_psw_0".equals(tag)) throw new IllegalArgumentException("The tag for inc_old_psw is invalid. Received: " + tag);
                return new IncOldPswBinding(component, view);
            }
            case R.layout.inc_phone: {
                Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if (!"layout/inc_phone_0".equals(tag)) throw new IllegalArgumentException("The tag for inc_phone is invalid. Received: " + tag);
                return new IncPhoneBinding(component, view);
            }
            case R.layout.inc_psw: {
                Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if (!"layout/inc_psw_0".equals(tag)) throw new IllegalArgumentException("The tag for inc_psw is invalid. Received: " + tag);
                return new IncPswBinding(component, view);
            }
            case R.layout.inc_top_bar: {
                Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if (!"layout/inc_top_bar_0".equals(tag)) throw new IllegalArgumentException("The tag for inc_top_bar is invalid. Received: " + tag);
                return new IncTopBarBinding(component, view);
            }
            case R.layout.inc_user_agreement: {
                Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if (!"layout/inc_user_agreement_0".equals(tag)) throw new IllegalArgumentException("The tag for inc_user_agreement is invalid. Received: " + tag);
                return new IncUserAgreementBinding(component, view);
            }
            case R.layout.inc_verify_code: {
                Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if (!"layout/inc_verify_code_0".equals(tag)) throw new IllegalArgumentException("The tag for inc_verify_code is invalid. Received: " + tag);
                return new IncVerifyCodeBinding(component, view);
            }
            // This is the only label taken from the second R class. Java requires switch labels to
            // be distinct constants, so this id must differ from every app R.layout id used in the
            // other cases. The tag check itself works the same as everywhere else.
            case com.valbeto.frame.base.R.layout.bga_baseadapter_item_databinding_dummy: {
                Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if (!"layout/bga_baseadapter_item_databinding_dummy_0".equals(tag)) throw new IllegalArgumentException("The tag for bga_baseadapter_item_databinding_dummy is invalid. Received: " + tag);
                return new BgaBaseadapterItemDatabindingDummyBinding(component, view);
            }
            // The cases after the one above go back to the app R class. Their position after it
            // has no effect, because an int switch jumps straight to the matching label whatever
            // the order.
            case R.layout.dialog_share_order: {
                Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if (!"layout/dialog_share_order_0".equals(tag)) throw new IllegalArgumentException("The tag for dialog_share_order is invalid. Received: " + tag);
                return new DialogShareOrderBinding(component, view);
            }
            // The prefix here is "include_" rather than "inc_", and the tag must use it:
            // "layout/include_pay_way_wallet_0".
            case R.layout.include_pay_way_wallet: {
                Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if (!"layout/include_pay_way_wallet_0".equals(tag)) throw new IllegalArgumentException("The tag for include_pay_way_wallet is invalid. Received: " + tag);
                return new IncludePayWayWalletBinding(component, view);
            }
            // This is the last case. An id that matches none of the labels drops out of the switch
            // to the return below.
            case R.layout.item_car_length: {
                Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if (!"layout/item_car_length_0".equals(tag)) throw new IllegalArgumentException("The tag for item_car_length is invalid. Received: " + tag);
                return new ItemCarLengthBinding(component, view);
            }
        }
        // Reached only when layoutId matched no case. The view is never inspected on this path, so
        // an unknown id returns null even for a correctly tagged view, and callers must treat null
        // as meaning no binding for that id.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // The multi-view overload returns null for every input, including a null or empty array.
        // Callers that pass several root views get no binding from this mapper.
        return null;
    }

    /**
     * Does the reverse of getDataBinder's tag check: given a root-view tag, it returns the layout
     * id whose case expects exactly that tag. Example: "layout/act_login_0" gives
     * R.layout.act_login, and getDataBinder with that id then accepts a root carrying that same
     * tag.
     */
    @Override
    public int getLayoutId(String tag) {
        // A switch on a String throws NullPointerException when given null, so null has to be
        // handled before the switch.
        if (tag == null) {
            return 0;
        }
        // Matching is exact and case-sensitive, and case order does not matter, so a new entry can
        // go anywhere in the unsorted list. "layout/act_login_1", "layout/act_login" and
        // "LAYOUT/act_login_0" all fall through to the final return.
        switch(tag) {
            // Each entry pairs a tag with the id of the layout named inside it. These pairs must
            // agree with getDataBinder; otherwise a tag resolved here would give an id whose case
            // expects a different tag and throws.
            case "layout/act_call_insurance_0":
                return R.layout.act_call_insurance;
            case "layout/act_order_agreement_0":
                return R.layout.act_order_agreement;
            // The one entry that returns an id from the com.valbeto.frame.base R class rather than
            // this app's.
            case "layout/bga_baseadapter_item_databinding_dummy_0":
                return com.valbeto.frame.base.R.layout.bga_baseadapter_item_databinding_dummy;
            case "layout/act_complain_0":
                return R.layout.act_complain;
            case "layout/act_forget_pay_psw_0":
                return R.layout.act_forget_pay_psw;
            case "layout/frag_auth_license_0":
                return R.layout.frag_auth_license;
            case "layout/inc_phone_0":
                return R.layout.inc_phone;
            case "layout/inc_old_psw_0":
                return R.layout.inc_old_psw;
            case "layout/act_buy_insurance_0":
                return R.layout.act_buy_insurance;
            case "layout/inc_main_nav_0":
                return R.layout.inc_main_nav;
            case "layout/frag_car_picture_0":
                return R.layout.frag_car_picture;
            case "layout/fragment_webview_0":
                // Returns the app R id, the same label the fragment_webview case in getDataBinder
                // switches on. A round trip from tag to id to binding therefore stays consistent.
                return R.layout.fragment_webview;
            case "layout/act_wallet_0":
                return R.layout.act_wallet;
            case "layout/frag_pay_way_0":
                return R.layout.frag_pay_way;
            case "layout/item_car_length_0":
                return R.layout.item_car_length;
            case "layout/act_price_details_0":
                return R.layout.act_price_details;
            case "layout/frag_main_me_0":
                return R.layout.frag_main_me;
            case "layout/dialog_pay_psw_input_0":
                return R.layout.dialog_pay_psw_input;
            case "layout/frag_publish_order_for_info_0":
                return R.layout.frag_publish_order_for_info;
            case "layout/act_driver_location_map_0":
                return R.layout.act_driver_location_map;
            case "layout/inc_name_input_0":
                return R.layout.inc_name_input;
            case "layout/inc_psw_0":
                return R.layout.inc_psw;
            case "layout/act_feedback_0":
                return R.layout.act_feedback;
            case "layout/dialog_loading3_0":
                return R.layout.dialog_loading3;
            case "layout/frag_select_video_0":
                return R.layout.frag_select_video;
            case "layout/act_pay_insurance_0":
                return R.layout.act_pay_insurance;
            case "layout/frag_publish_order_price_0":
                return R.layout.frag_publish_order_price;
            case "layout/act_about_us_0":
                return R.layout.act_about_us;
            case "layout/dialog_area_0":
                return R.layout.dialog_area;
            case "layout/frag_publish_order_for_select_car_0":
                return R.layout.frag_publish_order_for_select_car;
            case "layout/act_auth_0":
                return R.layout.act_auth;
            case "layout/act_cash_0":
                return R.layout.act_cash;
            case "layout/inc_auth_company_address_input_0":
                return R.layout.inc_auth_company_address_input;
            case "layout/dialog_common_0":
                return R.layout.dialog_common;
            case "layout/act_main_0":
                return R.layout.act_main;
            case "layout/dialog_input_order_price_0":
                return R.layout.dialog_input_order_price;
            case "layout/inc_user_agreement_0":
                return R.layout.inc_user_agreement;
            case "layout/inc_auth_company_name_input_0":
                return R.layout.inc_auth_company_name_input;
            case "layout/inc_new_psw_0":
                return R.layout.inc_new_psw;
            case "layout/act_order_agreement_for_publish_0":
                return R.layout.act_order_agreement_for_publish;
            case "layout/act_add_goods_picture_0":
                return R.layout.act_add_goods_picture;
            case "layout/act_set_pay_psw_0":
                return R.layout.act_set_pay_psw;
            case "layout/include_pay_way_wallet_0":
                return R.layout.include_pay_way_wallet;
            case "layout/inc_verify_code_0":
                return R.layout.inc_verify_code;
            case "layout/dialog_share_order_0":
                return R.layout.dialog_share_order;
            case "layout/act_common_frag_0":
                return R.layout.act_common_frag;
            case "layout/act_search_address_map_0":
                return R.layout.act_search_address_map;
            case "layout/inc_top_bar_0":
                return R.layout.inc_top_bar;
            case "layout/dialog_insurance_explanation_0":
                return R.layout.dialog_insurance_explanation;
            case "layout/act_user_info_0":
                return R.layout.act_user_info;
            case "layout/act_register_0":
                return R.layout.act_register;
            case "layout/inc_main_content_0":
                return R.layout.inc_main_content;
            case "layout/act_common_list_0":
                return R.layout.act_common_list;
            case "layout/act_order_route_0":
                return R.layout.act_order_route;
            case "layout/act_common_framelayout_0":
                return R.layout.act_common_framelayout;
            case "layout/frag_list_0":
                return R.layout.frag_list;
            case "layout/act_recharge_0":
                return R.layout.act_recharge;
            case "layout/act_article_details_0":
                return R.layout.act_article_details;
            case "layout/inc_id_card_input_0":
                return R.layout.inc_id_card_input;
            case "layout/act_forget_psw_0":
                return R.layout.act_forget_psw;
            case "layout/frag_mian_fh_0":
                return R.layout.frag_mian_fh;
            case "layout/act_order_details_0":
                return R.layout.act_order_details;
            case "layout/act_order_history_details_0":
                return R.layout.act_order_history_details;
            case "layout/dialog_pay_type_0":
                return R.layout.dialog_pay_type;
            case "layout/frag_publish_order_for_address_0":
                return R.layout.frag_publish_order_for_address;
            case "layout/act_pay_order_0":
                return R.layout.act_pay_order;
            case "layout/act_vip_details_0":
                return R.layout.act_vip_details;
            case "layout/act_reset_pay_psw_0":
                return R.layout.act_reset_pay_psw;
            // The double underscore is part of the key. "layout/frag_select_picture_0", with a
            // single underscore, is not listed and yields 0.
            case "layout/frag__select_picture_0":
                return R.layout.frag__select_picture;
            case "layout/act_publish_order_0":
                return R.layout.act_publish_order;
            case "layout/act_login_0":
                return R.layout.act_login;
            case "layout/act_set_psw_0":
                return R.layout.act_set_psw;
        }
        // Unknown tags end here with 0, the same value a null tag gets at the top. Callers
        // therefore cannot tell a null tag from one that is not listed.
        return 0;
    }

    /**
     * Gets the name by indexing straight into the static array, with no search or hashing.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // Both bounds are checked before indexing, so an out-of-range id returns null instead of
        // throwing ArrayIndexOutOfBoundsException. Example: 3 gives "model" and 5 gives
        // "viewModel", while 6 (the array length) and -1 both give null.
        if (localId >= 0 && localId < InnerBrLookup.sKeys.length) {
            return InnerBrLookup.sKeys[localId];
        }
        return null;
    }

    /**
     * A nested holder class. Under Java's class-initialisation rules its array is created the
     * first time convertBrIdToString reads sKeys, not when the outer class loads.
     */
    private static class InnerBrLookup {
        /**
         * Each name's position is its id: entry 0 is "_all" and the rest are in alphabetical
         * order. Inserting a name shifts every later id and changes what existing ids return.
         */
        static String[] sKeys = {"_all", "itemEventHandler", "loginViewModel", "model", "viewHolder", "viewModel"};
    }
}
