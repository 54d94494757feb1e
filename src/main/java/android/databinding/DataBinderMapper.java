/*
 * Maps between Android data binding identifiers for a fixed set of layouts. getLayoutId turns a
 * view tag such as "layout/activity_main_0" into an R.layout id: it switches on the tag's hash
 * code, confirms the match with equals, and returns 0 when nothing matches. getDataBinder takes
 * such an id and calls the static bind(view, component) of the one binding class tied to it, or
 * returns null. convertBrIdToString reads a static table of property names by index. Results
 * depend only on the arguments, the R.layout constants and that table; no instance state is kept.
 */
package android.databinding;

import android.view.View;

import com.velnovo.beauty.ui.databinding.ActivityAboutKmzBinding;
import com.velnovo.beauty.ui.databinding.ActivityAceRankingBinding;
import com.velnovo.beauty.ui.databinding.ActivityAddAddressBinding;
import com.velnovo.beauty.ui.databinding.ActivityAddressBinding;
import com.velnovo.beauty.ui.databinding.ActivityApplicationDetailBinding;
import com.velnovo.beauty.ui.databinding.ActivityAskAnswerBinding;
import com.velnovo.beauty.ui.databinding.ActivityAskAuthorBinding;
import com.velnovo.beauty.ui.databinding.ActivityBaseViewBinding;
import com.velnovo.beauty.ui.databinding.ActivityBaseWebBinding;
import com.velnovo.beauty.ui.databinding.ActivityBeautyInBinding;
import com.velnovo.beauty.ui.databinding.ActivityBeautyqSunsingsBinding;
import com.velnovo.beauty.ui.databinding.ActivityBestMakeupBinding;
import com.velnovo.beauty.ui.databinding.ActivityBindPhoneBinding;
import com.velnovo.beauty.ui.databinding.ActivityChangePhoneBinding;
import com.velnovo.beauty.ui.databinding.ActivityChosenAddressBinding;
import com.velnovo.beauty.ui.databinding.ActivityCommentBinding;
import com.velnovo.beauty.ui.databinding.ActivityCommentReplyBinding;
import com.velnovo.beauty.ui.databinding.ActivityEmailLoginBinding;
import com.velnovo.beauty.ui.databinding.ActivityFeedbackBinding;
import com.velnovo.beauty.ui.databinding.ActivityFindTagListBinding;
import com.velnovo.beauty.ui.databinding.ActivityHelpBinding;
import com.velnovo.beauty.ui.databinding.ActivityIntegralShopBinding;
import com.velnovo.beauty.ui.databinding.ActivityLoginBinding;
import com.velnovo.beauty.ui.databinding.ActivityLookAroundBinding;
import com.velnovo.beauty.ui.databinding.ActivityMainBinding;
import com.velnovo.beauty.ui.databinding.ActivityMakeupBoxBinding;
import com.velnovo.beauty.ui.databinding.ActivityMakeupVideoBinding;
import com.velnovo.beauty.ui.databinding.ActivityMasterPrefectureBinding;
import com.velnovo.beauty.ui.databinding.ActivityMoreReportBinding;
import com.velnovo.beauty.ui.databinding.ActivityNewFansBinding;
import com.velnovo.beauty.ui.databinding.ActivityNewPostBinding;
import com.velnovo.beauty.ui.databinding.ActivityNotificationBinding;
import com.velnovo.beauty.ui.databinding.ActivityOrderDetailBinding;
import com.velnovo.beauty.ui.databinding.ActivityPayBinding;
import com.velnovo.beauty.ui.databinding.ActivityPointsBinding;
import com.velnovo.beauty.ui.databinding.ActivityPostDetailBinding;
import com.velnovo.beauty.ui.databinding.ActivityPraiseBinding;
import com.velnovo.beauty.ui.databinding.ActivityRandomDrawBinding;
import com.velnovo.beauty.ui.databinding.ActivityRankingBinding;
import com.velnovo.beauty.ui.databinding.ActivityRegisterBinding;
import com.velnovo.beauty.ui.databinding.ActivitySearchBinding;
import com.velnovo.beauty.ui.databinding.ActivitySearchResultBinding;
import com.velnovo.beauty.ui.databinding.ActivitySettingBinding;
import com.velnovo.beauty.ui.databinding.ActivitySignInBinding;
import com.velnovo.beauty.ui.databinding.ActivitySkinTestBinding;
import com.velnovo.beauty.ui.databinding.ActivitySplashBinding;
import com.velnovo.beauty.ui.databinding.ActivityUserCollectBinding;
import com.velnovo.beauty.ui.databinding.ActivityUserFollowsBinding;
import com.velnovo.beauty.ui.databinding.ActivityUserHomeBinding;
import com.velnovo.beauty.ui.databinding.ActivityUserNewsBinding;
import com.velnovo.beauty.ui.databinding.ActivityUserOrdersBinding;
import com.velnovo.beauty.ui.databinding.ActivityUserProfileBinding;
import com.velnovo.beauty.ui.databinding.ActivityUserWalletBinding;
import com.velnovo.beauty.ui.databinding.ActivityVideoPlayBinding;
import com.velnovo.beauty.ui.databinding.ActivityWalletDetailBinding;
import com.velnovo.beauty.ui.databinding.ActivityWelcomeBinding;
import com.velnovo.beauty.ui.databinding.ActivityWithdrawBinding;
import com.velnovo.beauty.ui.databinding.BaseLoadingViewBinding;
import com.velnovo.beauty.ui.databinding.BaseTitleViewBinding;
import com.velnovo.beauty.ui.databinding.BeautyInTabLayoutBinding;
import com.velnovo.beauty.ui.databinding.DemoFilterEditorBinding;
import com.velnovo.beauty.ui.databinding.ErrorViewBinding;
import com.velnovo.beauty.ui.databinding.FragmentBaseWebBinding;
import com.velnovo.beauty.ui.databinding.FragmentBeautyBarBinding;
import com.velnovo.beauty.ui.databinding.FragmentBeautyqSunsingsBinding;
import com.velnovo.beauty.ui.databinding.FragmentFindPageBinding;
import com.velnovo.beauty.ui.databinding.FragmentHomeFocusBinding;
import com.velnovo.beauty.ui.databinding.FragmentHomeHotBinding;
import com.velnovo.beauty.ui.databinding.FragmentHomePageBinding;
import com.velnovo.beauty.ui.databinding.FragmentIntegralOrderBinding;
import com.velnovo.beauty.ui.databinding.FragmentMbarRankingBinding;
import com.velnovo.beauty.ui.databinding.FragmentPersonalDynamicBinding;
import com.velnovo.beauty.ui.databinding.FragmentPersonalVideoBinding;
import com.velnovo.beauty.ui.databinding.FragmentTrialActListBinding;
import com.velnovo.beauty.ui.databinding.FragmentTrialBinding;
import com.velnovo.beauty.ui.databinding.FragmentTrialMyBinding;
import com.velnovo.beauty.ui.databinding.FragmentTrialOrderBinding;
import com.velnovo.beauty.ui.databinding.FragmentTrialReportBinding;
import com.velnovo.beauty.ui.databinding.FragmentUserPageBinding;
import com.velnovo.beauty.ui.databinding.HeaderAskAnswerViewBinding;
import com.velnovo.beauty.ui.databinding.HeaderPostDetailTitleBinding;
import com.velnovo.beauty.ui.databinding.HeaderViewHomeHotBinding;
import com.velnovo.beauty.ui.databinding.HeaderViewMbarBinding;
import com.velnovo.beauty.ui.databinding.HomeRecommendMasterBinding;
import com.velnovo.beauty.ui.databinding.ItemAceRankingViewBinding;
import com.velnovo.beauty.ui.databinding.ItemAddressListViewBinding;
import com.velnovo.beauty.ui.databinding.ItemAskAnswerLayoutBinding;
import com.velnovo.beauty.ui.databinding.ItemAskAuthorViewBinding;
import com.velnovo.beauty.ui.databinding.ItemAuthorHeadViewBinding;
import com.velnovo.beauty.ui.databinding.ItemBeautyGridLayoutBinding;
import com.velnovo.beauty.ui.databinding.ItemBeautyListLayoutBinding;
import com.velnovo.beauty.ui.databinding.ItemBeautyqImageViewBinding;
import com.velnovo.beauty.ui.databinding.ItemChosenAddressViewBinding;
import com.velnovo.beauty.ui.databinding.ItemCollectViewBinding;
import com.velnovo.beauty.ui.databinding.ItemCommentImageViewBinding;
import com.velnovo.beauty.ui.databinding.ItemCommonActivityLayoutBinding;
import com.velnovo.beauty.ui.databinding.ItemCommonVideoLayoutBinding;
import com.velnovo.beauty.ui.databinding.ItemDrawTagViewBinding;
import com.velnovo.beauty.ui.databinding.ItemHomeRecommendMasterBinding;
import com.velnovo.beauty.ui.databinding.ItemIntegralOrdersBinding;
import com.velnovo.beauty.ui.databinding.ItemMakeupBoxViewBinding;
import com.velnovo.beauty.ui.databinding.ItemMasterPrefectureViewBinding;
import com.velnovo.beauty.ui.databinding.ItemMbarRankingViewBinding;
import com.velnovo.beauty.ui.databinding.ItemMbarUserViewBinding;
import com.velnovo.beauty.ui.databinding.ItemNewFansViewBinding;
import com.velnovo.beauty.ui.databinding.ItemNotificationViewBinding;
import com.velnovo.beauty.ui.databinding.ItemPostDelViewBinding;
import com.velnovo.beauty.ui.databinding.ItemPostDetailAddCommentsViewBinding;
import com.velnovo.beauty.ui.databinding.ItemPostDetailCommentsViewBinding;
import com.velnovo.beauty.ui.databinding.ItemPostDetailSectionViewBinding;
import com.velnovo.beauty.ui.databinding.ItemPostImageViewBinding;
import com.velnovo.beauty.ui.databinding.ItemPraiseViewBinding;
import com.velnovo.beauty.ui.databinding.ItemRandomDrawViewBinding;
import com.velnovo.beauty.ui.databinding.ItemReplyViewBinding;
import com.velnovo.beauty.ui.databinding.ItemSearchResultViewBinding;
import com.velnovo.beauty.ui.databinding.ItemSkinTestLayoutBinding;
import com.velnovo.beauty.ui.databinding.ItemTrackingLayoutBinding;
import com.velnovo.beauty.ui.databinding.ItemTrialActBinding;
import com.velnovo.beauty.ui.databinding.ItemTrialDetailAddCommentsViewBinding;
import com.velnovo.beauty.ui.databinding.ItemTrialDetailCommentsViewBinding;
import com.velnovo.beauty.ui.databinding.ItemTrialOrdersBinding;
import com.velnovo.beauty.ui.databinding.ItemTrialRecordViewBinding;
import com.velnovo.beauty.ui.databinding.ItemUserDynamicViewBinding;
import com.velnovo.beauty.ui.databinding.ItemUserOrderDetailProductBinding;
import com.velnovo.beauty.ui.databinding.ItemUserOrderProductBinding;
import com.velnovo.beauty.ui.databinding.ItemUserOrdersBinding;
import com.velnovo.beauty.ui.databinding.ItemUserPointViewBinding;
import com.velnovo.beauty.ui.databinding.ItemVideoDetailCommentBinding;
import com.velnovo.beauty.ui.databinding.ItemVideoProductBinding;
import com.velnovo.beauty.ui.databinding.ItemVideoShouldLikesBinding;
import com.velnovo.beauty.ui.databinding.ItemVideoStepMasterBinding;
import com.velnovo.beauty.ui.databinding.ItemVideoStepNormalBinding;
import com.velnovo.beauty.ui.databinding.ItemVideoStepProductBinding;
import com.velnovo.beauty.ui.databinding.ItemWalletDetailLayoutBinding;
import com.velnovo.beauty.ui.databinding.MbarActiveUserViewBinding;
import com.velnovo.beauty.ui.databinding.NavigatorTabIconLayoutBinding;
import com.velnovo.beauty.ui.databinding.NoDataViewBinding;
import com.velnovo.beauty.ui.databinding.NotLoginViewBinding;
import com.velnovo.beauty.ui.databinding.RedPacketVideoDialogBinding;
import com.velnovo.beauty.ui.databinding.ShareDialogBinding;
import com.velnovo.beauty.ui.databinding.ShareItemBinding;
import com.velnovo.beauty.ui.databinding.TabItemHomeHotFocusBinding;
import com.velnovo.beauty.ui.databinding.TabTrialBinding;
import com.velnovo.beauty.ui.databinding.ViewApplicationDetailSectionBinding;
import com.velnovo.beauty.ui.databinding.ViewBeautyMediaControllerBinding;
import com.velnovo.beauty.ui.databinding.ViewNewLoginDialogBinding;
import com.velnovo.beauty.ui.databinding.ViewNewUserDialogBinding;
import com.velnovo.beauty.ui.databinding.ViewPopContactServerBinding;
import com.velnovo.beauty.ui.databinding.ViewPostDetailSectionBinding;
import com.velnovo.beauty.ui.databinding.ViewTrailDesBinding;
import com.velnovo.beauty.ui.databinding.ViewWheelAreaPickerBinding;

/**
 * A stateless lookup object with no instance fields, so separate instances always give identical
 * answers and a caller can keep one or create one per use. It is package-private, so only code in
 * android.databinding can reach it.
 */
class DataBinderMapper  {
    /**
     * A compile-time constant with the value 16. Because it is static final and package-private,
     * other classes in this package can read it. Java copies the value into each class that reads
     * it, so a change here only reaches those classes when they are rebuilt.
     */
    final static int TARGET_MIN_SDK = 16;

    /**
     * Builds nothing. The property-name table lives in a nested class, and both layout maps are
     * plain switch statements, so there is nothing to set up at construction.
     */
    public DataBinderMapper() {
    }
    /**
     * Keeps the property-name table apart from the outer class. Under Java's class initialization
     * rules, the array is then built only when sKeys is first read, which happens in the first
     * convertBrIdToString call. It is not built when DataBinderMapper is loaded or constructed.
     */
    private static class InnerBrLookup {
        /**
         * The index is the id passed to convertBrIdToString, and the element is that id's name.
         * There are 94 entries, so valid ids run from 0 ("_all") to 93 ("withdraw"). The entries
         * are in ascending String order, with "_all" first because '_' sorts before lowercase
         * letters. Inserting or removing a name shifts the id of every name after it, so positions
         * must stay in step with whatever numbering callers use.
         */
        static String[] sKeys = {
            "_all",
            "aceRankingViewModel",
            "activeUser",
            "addAddressViewModel",
            "address",
            "addressViewModel",
            "answer",
            "applicationDetail",
            "applicationDetailViewModel",
            "applicationVM",
            "askAnswerAdapter",
            "askAnswerViewModel",
            "authorHolder",
            "beautyBarViewModel",
            "beautyInModel",
            "beautyQSunSingsFrag",
            "bestMakeupVM",
            "chosenAddressVM",
            "collectViewModel",
            "comment",
            "commentActivity",
            "commentVM",
            "controllerVM",
            "dynamicModel",
            "findFragViewModel",
            "fragFindListViewModel",
            "good",
            "headerVM",
            "helpViewModel",
            "homeAdapter",
            "homeFocusViewModel",
            "homeHotVM",
            "imageItem",
            "integralOrderVM",
            "isShow",
            "loading",
            "loginViewModel",
            "lookAroundModel",
            "makeupVideoVM",
            "makeupViewModel",
            "maseterViewModel",
            "masterList",
            "masterViewModel",
            "mbarVM",
            "message",
            "moreReportModel",
            "newPost",
            "newPostViewModel",
            "order",
            "orderDetail",
            "orders",
            "ordersViewModel",
            "payVM",
            "personalHomeViewModel",
            "point",
            "pointsVM",
            "post",
            "postDetailVM",
            "postDetailViewModel",
            "postdetailVM",
            "product",
            "randomDrawModel",
            "ranking",
            "rankingViewModel",
            "searchResultModel",
            "section",
            "share",
            "skinTest",
            "skinTestVM",
            "tag",
            "tracking",
            "trial",
            "trialListViewModel",
            "trialMyModel",
            "trialMyVM",
            "trialOrderVM",
            "trialReportModel",
            "uiutils",
            "user",
            "userCollectVM",
            "userFollowsVM",
            "userNewsVM",
            "userOrdersViewModel",
            "userProfileViewModel",
            "userViewModel",
            "userWalletVM",
            "videoModel",
            "videoPlayVM",
            "videoStepBean",
            "view",
            "wallet",
            "walletDetailVM",
            "webVM",
            "withdraw"
        };
    }

    /**
     * Turns a numeric id into its name by direct array indexing, with no search. Traced through
     * the bounds check: 1 gives "aceRankingViewModel" and 93 gives "withdraw", while -1 and 94
     * both fail the check and give null.
     */
    String convertBrIdToString(int localId) {
        // Both bounds are tested because indexing alone would throw ArrayIndexOutOfBoundsException
        // for a negative id or one at or past the length. With the test, such ids fall through to
        // the null below instead of failing.
        if (localId >= 0 && localId < InnerBrLookup.sKeys.length) {
            // Returns the array element itself, so two calls with the same id hand back the very
            // same String instance.
            return InnerBrLookup.sKeys[localId];
        }
        // Null is the only signal for an unknown id, so callers that print or compare the result
        // must handle it. A valid id never yields null here, because none of the 94 entries is
        // null.
        return null;
    }

    /**
     * Picks the binding class for an inflated layout purely from layoutId. It hands the view and
     * component to that class's static bind method and returns whatever bind returns. It never
     * inflates, inspects or checks the view, so the caller must pass the root view inflated from
     * the layout named by layoutId; a mismatch goes unnoticed here. getLayoutId yields ids from
     * the same R.layout constants, so its result can be passed straight in as layoutId.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Java accepts only constant expressions as case labels, so each R.layout field used below
        // must be a compile-time constant. Two labels with the same value would stop the class
        // compiling, which is why each layout id can appear in just one case.
        switch(layoutId) {
                // Labels run in alphabetical order of layout name, activity_ first. A switch
                // matches by value, not by position, so the order has no effect on results.
                // Keeping it only makes it easy to find a layout and check it against the import
                // list when adding one.
                case com.velnovo.beauty.ui.R.layout.activity_about_kmz:
                    return ActivityAboutKmzBinding.bind(view, component);
                // component is passed unchanged to every bind call, whichever case runs. This
                // method never reads it, checks it for null or replaces it.
                case com.velnovo.beauty.ui.R.layout.activity_ace_ranking:
                    return ActivityAceRankingBinding.bind(view, component);
                // The declared result type is only ViewDataBinding, so a caller wanting a specific
                // binding class's members must cast. The class to cast to is the one whose bind
                // call sits under the layoutId that was passed.
                case com.velnovo.beauty.ui.R.layout.activity_add_address:
                    return ActivityAddAddressBinding.bind(view, component);
                case com.velnovo.beauty.ui.R.layout.activity_address:
                    return ActivityAddressBinding.bind(view, component);
                // activity_application_detail here and view_application_detail_section near the
                // end are different layouts. Each id selects only its own binding class.
                case com.velnovo.beauty.ui.R.layout.activity_application_detail:
                    return ActivityApplicationDetailBinding.bind(view, component);
                // The ask_answer stem appears three times: activity_ask_answer here, and
                // header_ask_answer_view and item_ask_answer_layout later. Each is its own case,
                // so changing the binding for one of these layouts leaves the other two untouched.
                case com.velnovo.beauty.ui.R.layout.activity_ask_answer:
                    return ActivityAskAnswerBinding.bind(view, component);
                case com.velnovo.beauty.ui.R.layout.activity_ask_author:
                    return ActivityAskAuthorBinding.bind(view, component);
                // activity_base_view and activity_base_web share a prefix but are different ids,
                // each with its own binding class. The int comparison looks only at the exact
                // value, never at shared parts of the name.
                case com.velnovo.beauty.ui.R.layout.activity_base_view:
                    return ActivityBaseViewBinding.bind(view, component);
                case com.velnovo.beauty.ui.R.layout.activity_base_web:
                    return ActivityBaseWebBinding.bind(view, component);
                case com.velnovo.beauty.ui.R.layout.activity_beauty_in:
                    return ActivityBeautyInBinding.bind(view, component);
                // activity_beautyq_sunsings here and fragment_beautyq_sunsings further down are
                // two layouts with two ids and two binding classes. Removing or renaming one case
                // leaves the other untouched.
                case com.velnovo.beauty.ui.R.layout.activity_beautyq_sunsings:
                    return ActivityBeautyqSunsingsBinding.bind(view, component);
                case com.velnovo.beauty.ui.R.layout.activity_best_makeup:
                    return ActivityBestMakeupBinding.bind(view, component);
                case com.velnovo.beauty.ui.R.layout.activity_bind_phone:
                    return ActivityBindPhoneBinding.bind(view, component);
                // Each binding class named in these cases is imported at the top of the file. A
                // new case needs its class imported too, or written with its full package name, or
                // the file will not compile.
                case com.velnovo.beauty.ui.R.layout.activity_change_phone:
                    return ActivityChangePhoneBinding.bind(view, component);
                case com.velnovo.beauty.ui.R.layout.activity_chosen_address:
                    return ActivityChosenAddressBinding.bind(view, component);
                // activity_comment and activity_comment_reply are matched independently. An id for
                // one never reaches the other's bind, whatever the names suggest.
                case com.velnovo.beauty.ui.R.layout.activity_comment:
                    return ActivityCommentBinding.bind(view, component);
                case com.velnovo.beauty.ui.R.layout.activity_comment_reply:
                    return ActivityCommentReplyBinding.bind(view, component);
                // activity_email_login here and activity_login further down are separate entries,
                // as are activity_register and activity_sign_in. Each int selects only the bind
                // call written under it.
                case com.velnovo.beauty.ui.R.layout.activity_email_login:
                    return ActivityEmailLoginBinding.bind(view, component);
                case com.velnovo.beauty.ui.R.layout.activity_feedback:
                    return ActivityFeedbackBinding.bind(view, component);
                case com.velnovo.beauty.ui.R.layout.activity_find_tag_list:
                    return ActivityFindTagListBinding.bind(view, component);
                case com.velnovo.beauty.ui.R.layout.activity_help:
                    return ActivityHelpBinding.bind(view, component);
                // R.layout references are written with their full package because R is not
                // imported. If a layout file is removed or renamed, its constant disappears and
                // this case stops compiling until it is edited to match.
                case com.velnovo.beauty.ui.R.layout.activity_integral_shop:
                    return ActivityIntegralShopBinding.bind(view, component);
                case com.velnovo.beauty.ui.R.layout.activity_login:
                    return ActivityLoginBinding.bind(view, component);
                case com.velnovo.beauty.ui.R.layout.activity_look_around:
                    return ActivityLookAroundBinding.bind(view, component);
                // Like every other case, this one returns at once, so no case falls through. A new
                // case written without a return would fall into the next case and hand back that
                // case's binding instead.
                case com.velnovo.beauty.ui.R.layout.activity_main:
                    return ActivityMainBinding.bind(view, component);
                case com.velnovo.beauty.ui.R.layout.activity_makeup_box:
                    return ActivityMakeupBoxBinding.bind(view, component);
                // activity_makeup_box and activity_makeup_video each have their own id, as does
                // item_makeup_box_view further down. No case in this switch handles more than one
                // layout.
                case com.velnovo.beauty.ui.R.layout.activity_makeup_video:
                    return ActivityMakeupVideoBinding.bind(view, component);
                case com.velnovo.beauty.ui.R.layout.activity_master_prefecture:
                    return ActivityMasterPrefectureBinding.bind(view, component);
                case com.velnovo.beauty.ui.R.layout.activity_more_report:
                    return ActivityMoreReportBinding.bind(view, component);
                case com.velnovo.beauty.ui.R.layout.activity_new_fans:
                    return ActivityNewFansBinding.bind(view, component);
                case com.velnovo.beauty.ui.R.layout.activity_new_post:
                    return ActivityNewPostBinding.bind(view, component);
                case com.velnovo.beauty.ui.R.layout.activity_notification:
                    return ActivityNotificationBinding.bind(view, component);
                case com.velnovo.beauty.ui.R.layout.activity_order_detail:
                    return ActivityOrderDetailBinding.bind(view, component);
                // Worked path: the tag "layout/activity_pay_0" makes getLayoutId return
                // R.layout.activity_pay. Passing that id here selects this case, so the caller
                // gets the result of ActivityPayBinding.bind for the same view and component.
                case com.velnovo.beauty.ui.R.layout.activity_pay:
                    return ActivityPayBinding.bind(view, component);
                case com.velnovo.beauty.ui.R.layout.activity_points:
                    return ActivityPointsBinding.bind(view, component);
                case com.velnovo.beauty.ui.R.layout.activity_post_detail:
                    return ActivityPostDetailBinding.bind(view, component);
                // activity_praise and item_praise_view share the praise stem but are separate
                // layouts. The first is matched here, the second in the item_ run.
                case com.velnovo.beauty.ui.R.layout.activity_praise:
                    return ActivityPraiseBinding.bind(view, component);
                case com.velnovo.beauty.ui.R.layout.activity_random_draw:
                    return ActivityRandomDrawBinding.bind(view, component);
                case com.velnovo.beauty.ui.R.layout.activity_ranking:
                    return ActivityRankingBinding.bind(view, component);
                case com.velnovo.beauty.ui.R.layout.activity_register:
                    return ActivityRegisterBinding.bind(view, component);
                // activity_search and activity_search_result are separate ids. A view inflated
                // from activity_search_result must come with its own id to reach
                // ActivitySearchResultBinding rather than ActivitySearchBinding.
                case com.velnovo.beauty.ui.R.layout.activity_search:
                    return ActivitySearchBinding.bind(view, component);
                case com.velnovo.beauty.ui.R.layout.activity_search_result:
                    return ActivitySearchResultBinding.bind(view, component);
                case com.velnovo.beauty.ui.R.layout.activity_setting:
                    return ActivitySettingBinding.bind(view, component);
                case com.velnovo.beauty.ui.R.layout.activity_sign_in:
                    return ActivitySignInBinding.bind(view, component);
                // activity_skin_test and item_skin_test_layout are also distinct. The bind call
                // chosen depends only on which of the two ids the caller passes.
                case com.velnovo.beauty.ui.R.layout.activity_skin_test:
                    return ActivitySkinTestBinding.bind(view, component);
                case com.velnovo.beauty.ui.R.layout.activity_splash:
                    return ActivitySplashBinding.bind(view, component);
                case com.velnovo.beauty.ui.R.layout.activity_user_collect:
                    return ActivityUserCollectBinding.bind(view, component);
                case com.velnovo.beauty.ui.R.layout.activity_user_follows:
                    return ActivityUserFollowsBinding.bind(view, component);
                case com.velnovo.beauty.ui.R.layout.activity_user_home:
                    return ActivityUserHomeBinding.bind(view, component);
                case com.velnovo.beauty.ui.R.layout.activity_user_news:
                    return ActivityUserNewsBinding.bind(view, component);
                case com.velnovo.beauty.ui.R.layout.activity_user_orders:
                    return ActivityUserOrdersBinding.bind(view, component);
                case com.velnovo.beauty.ui.R.layout.activity_user_profile:
                    return ActivityUserProfileBinding.bind(view, component);
                // The wallet stem appears in three layouts: activity_user_wallet,
                // activity_wallet_detail just below, and item_wallet_detail_layout among the
                // items. Each has its own case and binding class.
                case com.velnovo.beauty.ui.R.layout.activity_user_wallet:
                    return ActivityUserWalletBinding.bind(view, component);
                case com.velnovo.beauty.ui.R.layout.activity_video_play:
                    return ActivityVideoPlayBinding.bind(view, component);
                case com.velnovo.beauty.ui.R.layout.activity_wallet_detail:
                    return ActivityWalletDetailBinding.bind(view, component);
                case com.velnovo.beauty.ui.R.layout.activity_welcome:
                    return ActivityWelcomeBinding.bind(view, component);
                // This is the last activity_ layout. The cases after it cover names starting with
                // base_, fragment_, header_, item_, view_ and a few other prefixes, all dispatched
                // the same way.
                case com.velnovo.beauty.ui.R.layout.activity_withdraw:
                    return ActivityWithdrawBinding.bind(view, component);
                // base_loading_view and base_title_view get no special treatment from the switch.
                // Their bindings are returned exactly as for the activity layouts.
                case com.velnovo.beauty.ui.R.layout.base_loading_view:
                    return BaseLoadingViewBinding.bind(view, component);
                case com.velnovo.beauty.ui.R.layout.base_title_view:
                    return BaseTitleViewBinding.bind(view, component);
                case com.velnovo.beauty.ui.R.layout.beauty_in_tab_layout:
                    return BeautyInTabLayoutBinding.bind(view, component);
                // demo_filter_editor has no special handling. As with every entry, a matching id
                // goes straight to its bind call with the caller's view and component.
                case com.velnovo.beauty.ui.R.layout.demo_filter_editor:
                    return DemoFilterEditorBinding.bind(view, component);
                case com.velnovo.beauty.ui.R.layout.error_view:
                    return ErrorViewBinding.bind(view, component);
                // fragment_base_web is distinct from activity_base_web above. Each id maps to its
                // own binding class, so changing one layout's binding never changes what the other
                // returns.
                case com.velnovo.beauty.ui.R.layout.fragment_base_web:
                    return FragmentBaseWebBinding.bind(view, component);
                case com.velnovo.beauty.ui.R.layout.fragment_beauty_bar:
                    return FragmentBeautyBarBinding.bind(view, component);
                case com.velnovo.beauty.ui.R.layout.fragment_beautyq_sunsings:
                    return FragmentBeautyqSunsingsBinding.bind(view, component);
                case com.velnovo.beauty.ui.R.layout.fragment_find_page:
                    return FragmentFindPageBinding.bind(view, component);
                case com.velnovo.beauty.ui.R.layout.fragment_home_focus:
                    return FragmentHomeFocusBinding.bind(view, component);
                case com.velnovo.beauty.ui.R.layout.fragment_home_hot:
                    return FragmentHomeHotBinding.bind(view, component);
                case com.velnovo.beauty.ui.R.layout.fragment_home_page:
                    return FragmentHomePageBinding.bind(view, component);
                // fragment_integral_order, item_integral_orders and activity_integral_shop are
                // three separate entries. Note the singular order here against the plural orders
                // in the item name; each constant name must match its layout file name exactly.
                case com.velnovo.beauty.ui.R.layout.fragment_integral_order:
                    return FragmentIntegralOrderBinding.bind(view, component);
                case com.velnovo.beauty.ui.R.layout.fragment_mbar_ranking:
                    return FragmentMbarRankingBinding.bind(view, component);
                case com.velnovo.beauty.ui.R.layout.fragment_personal_dynamic:
                    return FragmentPersonalDynamicBinding.bind(view, component);
                case com.velnovo.beauty.ui.R.layout.fragment_personal_video:
                    return FragmentPersonalVideoBinding.bind(view, component);
                // fragment_trial comes before fragment_trial_act_list, fragment_trial_my,
                // fragment_trial_order and fragment_trial_report because a shorter name that is a
                // prefix sorts first. The five are unrelated as far as this switch is concerned.
                case com.velnovo.beauty.ui.R.layout.fragment_trial:
                    return FragmentTrialBinding.bind(view, component);
                case com.velnovo.beauty.ui.R.layout.fragment_trial_act_list:
                    return FragmentTrialActListBinding.bind(view, component);
                case com.velnovo.beauty.ui.R.layout.fragment_trial_my:
                    return FragmentTrialMyBinding.bind(view, component);
                case com.velnovo.beauty.ui.R.layout.fragment_trial_order:
                    return FragmentTrialOrderBinding.bind(view, component);
                case com.velnovo.beauty.ui.R.layout.fragment_trial_report:
                    return FragmentTrialReportBinding.bind(view, component);
                case com.velnovo.beauty.ui.R.layout.fragment_user_page:
                    return FragmentUserPageBinding.bind(view, component);
                // The header_ layouts begin here. They are handled like the rest: one constant,
                // one bind call.
                case com.velnovo.beauty.ui.R.layout.header_ask_answer_view:
                    return HeaderAskAnswerViewBinding.bind(view, component);
                case com.velnovo.beauty.ui.R.layout.header_post_detail_title:
                    return HeaderPostDetailTitleBinding.bind(view, component);
                case com.velnovo.beauty.ui.R.layout.header_view_home_hot:
                    return HeaderViewHomeHotBinding.bind(view, component);
                case com.velnovo.beauty.ui.R.layout.header_view_mbar:
                    return HeaderViewMbarBinding.bind(view, component);
                // home_recommend_master here and item_home_recommend_master in the item_ run
                // differ only by the item_ prefix. They are two layouts, two ids and two binding
                // classes.
                case com.velnovo.beauty.ui.R.layout.home_recommend_master:
                    return HomeRecommendMasterBinding.bind(view, component);
                // The item_ layouts form the largest run of cases here. As for the others, each id
                // selects exactly one bind call, and an id not listed reaches the null at the end.
                case com.velnovo.beauty.ui.R.layout.item_ace_ranking_view:
                    return ItemAceRankingViewBinding.bind(view, component);
                case com.velnovo.beauty.ui.R.layout.item_address_list_view:
                    return ItemAddressListViewBinding.bind(view, component);
                case com.velnovo.beauty.ui.R.layout.item_ask_answer_layout:
                    return ItemAskAnswerLayoutBinding.bind(view, component);
                case com.velnovo.beauty.ui.R.layout.item_ask_author_view:
                    return ItemAskAuthorViewBinding.bind(view, component);
                // item_author_head_view and item_ask_author_view both mention an author but are
                // separate layouts. Only the exact id selects between them.
                case com.velnovo.beauty.ui.R.layout.item_author_head_view:
                    return ItemAuthorHeadViewBinding.bind(view, component);
                case com.velnovo.beauty.ui.R.layout.item_beauty_grid_layout:
                    return ItemBeautyGridLayoutBinding.bind(view, component);
                case com.velnovo.beauty.ui.R.layout.item_beauty_list_layout:
                    return ItemBeautyListLayoutBinding.bind(view, component);
                case com.velnovo.beauty.ui.R.layout.item_beautyq_image_view:
                    return ItemBeautyqImageViewBinding.bind(view, component);
                case com.velnovo.beauty.ui.R.layout.item_chosen_address_view:
                    return ItemChosenAddressViewBinding.bind(view, component);
                case com.velnovo.beauty.ui.R.layout.item_collect_view:
                    return ItemCollectViewBinding.bind(view, component);
                case com.velnovo.beauty.ui.R.layout.item_comment_image_view:
                    return ItemCommentImageViewBinding.bind(view, component);
                case com.velnovo.beauty.ui.R.layout.item_common_activity_layout:
                    return ItemCommonActivityLayoutBinding.bind(view, component);
                case com.velnovo.beauty.ui.R.layout.item_common_video_layout:
                    return ItemCommonVideoLayoutBinding.bind(view, component);
                case com.velnovo.beauty.ui.R.layout.item_draw_tag_view:
                    return ItemDrawTagViewBinding.bind(view, component);
                case com.velnovo.beauty.ui.R.layout.item_home_recommend_master:
                    return ItemHomeRecommendMasterBinding.bind(view, component);
                case com.velnovo.beauty.ui.R.layout.item_integral_orders:
                    return ItemIntegralOrdersBinding.bind(view, component);
                case com.velnovo.beauty.ui.R.layout.item_makeup_box_view:
                    return ItemMakeupBoxViewBinding.bind(view, component);
                case com.velnovo.beauty.ui.R.layout.item_master_prefecture_view:
                    return ItemMasterPrefectureViewBinding.bind(view, component);
                case com.velnovo.beauty.ui.R.layout.item_mbar_ranking_view:
                    return ItemMbarRankingViewBinding.bind(view, component);
                case com.velnovo.beauty.ui.R.layout.item_mbar_user_view:
                    return ItemMbarUserViewBinding.bind(view, component);
                case com.velnovo.beauty.ui.R.layout.item_new_fans_view:
                    return ItemNewFansViewBinding.bind(view, component);
                case com.velnovo.beauty.ui.R.layout.item_notification_view:
                    return ItemNotificationViewBinding.bind(view, component);
                case com.velnovo.beauty.ui.R.layout.item_post_del_view:
                    return ItemPostDelViewBinding.bind(view, component);
                // item_post_detail_add_comments_view and item_post_detail_comments_view differ
                // only by the add_ part of the name, yet have separate ids and binding classes.
                // Passing the wrong one of the two selects the other binding without any error
                // here.
                case com.velnovo.beauty.ui.R.layout.item_post_detail_add_comments_view:
                    return ItemPostDetailAddCommentsViewBinding.bind(view, component);
                case com.velnovo.beauty.ui.R.layout.item_post_detail_comments_view:
                    return ItemPostDetailCommentsViewBinding.bind(view, component);
                case com.velnovo.beauty.ui.R.layout.item_post_detail_section_view:
                    return ItemPostDetailSectionViewBinding.bind(view, component);
                case com.velnovo.beauty.ui.R.layout.item_post_image_view:
                    return ItemPostImageViewBinding.bind(view, component);
                case com.velnovo.beauty.ui.R.layout.item_praise_view:
                    return ItemPraiseViewBinding.bind(view, component);
                case com.velnovo.beauty.ui.R.layout.item_random_draw_view:
                    return ItemRandomDrawViewBinding.bind(view, component);
                // item_reply_view is a separate layout from activity_comment_reply. An id for one
                // never selects the other's binding.
                case com.velnovo.beauty.ui.R.layout.item_reply_view:
                    return ItemReplyViewBinding.bind(view, component);
                case com.velnovo.beauty.ui.R.layout.item_search_result_view:
                    return ItemSearchResultViewBinding.bind(view, component);
                case com.velnovo.beauty.ui.R.layout.item_skin_test_layout:
                    return ItemSkinTestLayoutBinding.bind(view, component);
                case com.velnovo.beauty.ui.R.layout.item_tracking_layout:
                    return ItemTrackingLayoutBinding.bind(view, component);
                case com.velnovo.beauty.ui.R.layout.item_trial_act:
                    return ItemTrialActBinding.bind(view, component);
                // The same add_comments and comments split appears for the trial detail items.
                // These two cases are independent of the post detail pair above.
                case com.velnovo.beauty.ui.R.layout.item_trial_detail_add_comments_view:
                    return ItemTrialDetailAddCommentsViewBinding.bind(view, component);
                case com.velnovo.beauty.ui.R.layout.item_trial_detail_comments_view:
                    return ItemTrialDetailCommentsViewBinding.bind(view, component);
                case com.velnovo.beauty.ui.R.layout.item_trial_orders:
                    return ItemTrialOrdersBinding.bind(view, component);
                case com.velnovo.beauty.ui.R.layout.item_trial_record_view:
                    return ItemTrialRecordViewBinding.bind(view, component);
                case com.velnovo.beauty.ui.R.layout.item_user_dynamic_view:
                    return ItemUserDynamicViewBinding.bind(view, component);
                // Three order-related item layouts follow in a row:
                // item_user_order_detail_product, item_user_order_product and item_user_orders.
                // Each has its own id and binding class.
                case com.velnovo.beauty.ui.R.layout.item_user_order_detail_product:
                    return ItemUserOrderDetailProductBinding.bind(view, component);
                case com.velnovo.beauty.ui.R.layout.item_user_order_product:
                    return ItemUserOrderProductBinding.bind(view, component);
                case com.velnovo.beauty.ui.R.layout.item_user_orders:
                    return ItemUserOrdersBinding.bind(view, component);
                case com.velnovo.beauty.ui.R.layout.item_user_point_view:
                    return ItemUserPointViewBinding.bind(view, component);
                // item_video_detail_comment is an item_video_ layout separate from the post and
                // trial comment items above. It is chosen only by its own id.
                case com.velnovo.beauty.ui.R.layout.item_video_detail_comment:
                    return ItemVideoDetailCommentBinding.bind(view, component);
                case com.velnovo.beauty.ui.R.layout.item_video_product:
                    return ItemVideoProductBinding.bind(view, component);
                case com.velnovo.beauty.ui.R.layout.item_video_should_likes:
                    return ItemVideoShouldLikesBinding.bind(view, component);
                // The three item_video_step_ layouts (master, normal and product) are each listed
                // once. A view from one of them must arrive with that exact layout id.
                case com.velnovo.beauty.ui.R.layout.item_video_step_master:
                    return ItemVideoStepMasterBinding.bind(view, component);
                case com.velnovo.beauty.ui.R.layout.item_video_step_normal:
                    return ItemVideoStepNormalBinding.bind(view, component);
                case com.velnovo.beauty.ui.R.layout.item_video_step_product:
                    return ItemVideoStepProductBinding.bind(view, component);
                case com.velnovo.beauty.ui.R.layout.item_wallet_detail_layout:
                    return ItemWalletDetailLayoutBinding.bind(view, component);
                // mbar_active_user_view and item_mbar_user_view are different layouts even though
                // both names contain mbar and user. Each id reaches only its own bind.
                case com.velnovo.beauty.ui.R.layout.mbar_active_user_view:
                    return MbarActiveUserViewBinding.bind(view, component);
                case com.velnovo.beauty.ui.R.layout.navigator_tab_icon_layout:
                    return NavigatorTabIconLayoutBinding.bind(view, component);
                // no_data_view and not_login_view sit next to each other only because of
                // alphabetical order. They are unrelated cases.
                case com.velnovo.beauty.ui.R.layout.no_data_view:
                    return NoDataViewBinding.bind(view, component);
                case com.velnovo.beauty.ui.R.layout.not_login_view:
                    return NotLoginViewBinding.bind(view, component);
                case com.velnovo.beauty.ui.R.layout.red_packet_video_dialog:
                    return RedPacketVideoDialogBinding.bind(view, component);
                case com.velnovo.beauty.ui.R.layout.share_dialog:
                    return ShareDialogBinding.bind(view, component);
                // share_dialog and share_item are separate ids with separate bindings. Neither
                // case reaches the other.
                case com.velnovo.beauty.ui.R.layout.share_item:
                    return ShareItemBinding.bind(view, component);
                case com.velnovo.beauty.ui.R.layout.tab_item_home_hot_focus:
                    return TabItemHomeHotFocusBinding.bind(view, component);
                case com.velnovo.beauty.ui.R.layout.tab_trial:
                    return TabTrialBinding.bind(view, component);
                // The view_ layouts start here and close the list. The last one,
                // view_wheel_area_picker, is followed directly by the null return for anything
                // unmatched.
                case com.velnovo.beauty.ui.R.layout.view_application_detail_section:
                    return ViewApplicationDetailSectionBinding.bind(view, component);
                case com.velnovo.beauty.ui.R.layout.view_beauty_media_controller:
                    return ViewBeautyMediaControllerBinding.bind(view, component);
                // view_new_login_dialog and view_new_user_dialog differ by one word in their names
                // and have separate ids and bindings.
                case com.velnovo.beauty.ui.R.layout.view_new_login_dialog:
                    return ViewNewLoginDialogBinding.bind(view, component);
                case com.velnovo.beauty.ui.R.layout.view_new_user_dialog:
                    return ViewNewUserDialogBinding.bind(view, component);
                case com.velnovo.beauty.ui.R.layout.view_pop_contact_server:
                    return ViewPopContactServerBinding.bind(view, component);
                // view_post_detail_section here and item_post_detail_section_view among the items
                // are different layouts, each dispatched on its own id.
                case com.velnovo.beauty.ui.R.layout.view_post_detail_section:
                    return ViewPostDetailSectionBinding.bind(view, component);
                case com.velnovo.beauty.ui.R.layout.view_trail_des:
                    return ViewTrailDesBinding.bind(view, component);
                // This is the last listed layout. For both lookups in this class to know a layout,
                // it needs a case here and a matching tag block in getLayoutId.
                case com.velnovo.beauty.ui.R.layout.view_wheel_area_picker:
                    return ViewWheelAreaPickerBinding.bind(view, component);
        }
        // Reached for any layoutId without a case above. Null means no binding, so the caller must
        // check for it before use.
        return null;
    }

    /**
     * Maps a view tag string back to its layout id. Every string this method accepts is "layout/"
     * plus a layout file name plus "_0"; anything else, including null, gives 0, so 0 means not
     * found. For example, "layout/activity_main_0" returns R.layout.activity_main, while
     * "activity_main" returns 0.
     */
    int getLayoutId(String tag) {
        // Checked first because calling hashCode on a null tag would throw NullPointerException.
        // Returning 0 instead gives null the same meaning as an unknown tag.
        if (tag == null) {
            return 0;
        }
        // String.hashCode follows a fixed formula over the characters, specified by Java, with int
        // overflow wrapping around. That is why the labels below can be fixed numbers and why many
        // of them are negative. The hash is computed once and then only compared.
        final int code = tag.hashCode();
        // Dispatching on the hash first narrows the tag to a single candidate string per block, so
        // one equals call runs per lookup instead of comparing the tag with every known name.
        // Labels are sorted in ascending numeric order, from most negative to largest, which is
        // unrelated to the alphabetical order of the names.
        switch(code) {
            // Each block has the same shape: the hash picks the block, equals confirms the full
            // text, and only then is the id returned. The confirmation is needed because different
            // strings can share a hash code. Without it, any tag whose hash happened to equal this
            // label would map to fragment_personal_dynamic.
            case -2143674917: {
                if(tag.equals("layout/fragment_personal_dynamic_0")) {
                    return com.velnovo.beauty.ui.R.layout.fragment_personal_dynamic;
                }
                // break leaves the switch and reaches the final return 0. Without it, control
                // would fall into the next case and run further equals calls that cannot succeed.
                // A tag equal to a later string would have had that string's hash and landed there
                // directly, so the result would still be 0, only after wasted comparisons.
                break;
            }
            // Worked miss: a tag differing in any character, such as
            // "layout/item_user_order_products_0", either fails this equals because its hash lands
            // here or reaches no case at all. On both paths the method returns 0.
            case -2127858750: {
                if(tag.equals("layout/item_user_order_product_0")) {
                    return com.velnovo.beauty.ui.R.layout.item_user_order_product;
                }
                break;
            }
            // The tag for fragment_mbar_ranking is a different string with its own hash, handled
            // in its own block. Only item_mbar_ranking_view's exact tag can return this id.
            case -2116760015: {
                if(tag.equals("layout/item_mbar_ranking_view_0")) {
                    return com.velnovo.beauty.ui.R.layout.item_mbar_ranking_view;
                }
                break;
            }
            case -2116544296: {
                if(tag.equals("layout/fragment_trial_report_0")) {
                    return com.velnovo.beauty.ui.R.layout.fragment_trial_report;
                }
                break;
            }
            // activity_random_draw sits among the negative labels and item_random_draw_view among
            // the positive ones. Their placement comes from the hash, not from any grouping.
            case -2095466938: {
                if(tag.equals("layout/activity_random_draw_0")) {
                    return com.velnovo.beauty.ui.R.layout.activity_random_draw;
                }
                break;
            }
            // The match is exact and case-sensitive. "layout/activity_address_0" returns the id,
            // but "Layout/activity_address_0" does not, whichever case its hash reaches, and the
            // method returns 0.
            case -2048236422: {
                if(tag.equals("layout/activity_address_0")) {
                    return com.velnovo.beauty.ui.R.layout.activity_address;
                }
                break;
            }
            case -2041459450: {
                if(tag.equals("layout/activity_withdraw_0")) {
                    return com.velnovo.beauty.ui.R.layout.activity_withdraw;
                }
                break;
            }
            case -1980586255: {
                if(tag.equals("layout/activity_user_profile_0")) {
                    return com.velnovo.beauty.ui.R.layout.activity_user_profile;
                }
                break;
            }
            // activity_add_address and activity_address sit near each other here only because
            // their hash values happen to be close. Position in this switch says nothing about the
            // name.
            case -1977069604: {
                if(tag.equals("layout/activity_add_address_0")) {
                    return com.velnovo.beauty.ui.R.layout.activity_add_address;
                }
                break;
            }
            case -1960078876: {
                if(tag.equals("layout/header_view_mbar_0")) {
                    return com.velnovo.beauty.ui.R.layout.header_view_mbar;
                }
                break;
            }
            case -1944210360: {
                if(tag.equals("layout/fragment_home_hot_0")) {
                    return com.velnovo.beauty.ui.R.layout.fragment_home_hot;
                }
                break;
            }
            case -1934354198: {
                if(tag.equals("layout/navigator_tab_icon_layout_0")) {
                    return com.velnovo.beauty.ui.R.layout.navigator_tab_icon_layout;
                }
                break;
            }
            case -1910164974: {
                if(tag.equals("layout/item_collect_view_0")) {
                    return com.velnovo.beauty.ui.R.layout.item_collect_view;
                }
                break;
            }
            // Related layouts scatter across this switch. fragment_home_hot sits just before
            // fragment_home_focus, while fragment_home_page is among the positive labels. Find a
            // layout by searching for its tag text, not by scanning for its neighbours.
            case -1865366637: {
                if(tag.equals("layout/fragment_home_focus_0")) {
                    return com.velnovo.beauty.ui.R.layout.fragment_home_focus;
                }
                break;
            }
            case -1851378003: {
                if(tag.equals("layout/activity_sign_in_0")) {
                    return com.velnovo.beauty.ui.R.layout.activity_sign_in;
                }
                break;
            }
            case -1846341795: {
                if(tag.equals("layout/activity_wallet_detail_0")) {
                    return com.velnovo.beauty.ui.R.layout.activity_wallet_detail;
                }
                break;
            }
            // The tag uses the layout file name, not the binding class name.
            // "layout/base_loading_view_0" matches, while a tag built from BaseLoadingViewBinding
            // would not.
            case -1827694014: {
                if(tag.equals("layout/base_loading_view_0")) {
                    return com.velnovo.beauty.ui.R.layout.base_loading_view;
                }
                break;
            }
            case -1826323134: {
                if(tag.equals("layout/item_ace_ranking_view_0")) {
                    return com.velnovo.beauty.ui.R.layout.item_ace_ranking_view;
                }
                break;
            }
            case -1766038302: {
                if(tag.equals("layout/item_integral_orders_0")) {
                    return com.velnovo.beauty.ui.R.layout.item_integral_orders;
                }
                break;
            }
            // fragment_integral_order and item_integral_orders happen to have nearby hash values,
            // so their blocks sit together. The equals tests keep them apart: each tag returns
            // only its own id.
            case -1765494954: {
                if(tag.equals("layout/fragment_integral_order_0")) {
                    return com.velnovo.beauty.ui.R.layout.fragment_integral_order;
                }
                break;
            }
            case -1754007257: {
                if(tag.equals("layout/activity_notification_0")) {
                    return com.velnovo.beauty.ui.R.layout.activity_notification;
                }
                break;
            }
            case -1730629672: {
                if(tag.equals("layout/fragment_mbar_ranking_0")) {
                    return com.velnovo.beauty.ui.R.layout.fragment_mbar_ranking;
                }
                break;
            }
            case -1709153329: {
                if(tag.equals("layout/item_draw_tag_view_0")) {
                    return com.velnovo.beauty.ui.R.layout.item_draw_tag_view;
                }
                break;
            }
            case -1696906200: {
                if(tag.equals("layout/item_search_result_view_0")) {
                    return com.velnovo.beauty.ui.R.layout.item_search_result_view;
                }
                break;
            }
            case -1685523811: {
                if(tag.equals("layout/fragment_beautyq_sunsings_0")) {
                    return com.velnovo.beauty.ui.R.layout.fragment_beautyq_sunsings;
                }
                break;
            }
            case -1649487143: {
                if(tag.equals("layout/activity_base_view_0")) {
                    return com.velnovo.beauty.ui.R.layout.activity_base_view;
                }
                break;
            }
            // Worked example: "layout/activity_pay_0" hashes to this label, so control enters this
            // block, equals confirms the text, and R.layout.activity_pay comes back. Passing that
            // id to getDataBinder then selects ActivityPayBinding.
            case -1646113106: {
                if(tag.equals("layout/activity_pay_0")) {
                    return com.velnovo.beauty.ui.R.layout.activity_pay;
                }
                break;
            }
            // The three item_video_step_ tags are spread out: product and master among the
            // negative labels, normal among the positive ones. Each still resolves by one hash
            // match and one equals.
            case -1633724808: {
                if(tag.equals("layout/item_video_step_product_0")) {
                    return com.velnovo.beauty.ui.R.layout.item_video_step_product;
                }
                break;
            }
            case -1603733159: {
                if(tag.equals("layout/item_makeup_box_view_0")) {
                    return com.velnovo.beauty.ui.R.layout.item_makeup_box_view;
                }
                break;
            }
            case -1589089043: {
                if(tag.equals("layout/header_post_detail_title_0")) {
                    return com.velnovo.beauty.ui.R.layout.header_post_detail_title;
                }
                break;
            }
            case -1567061796: {
                if(tag.equals("layout/activity_application_detail_0")) {
                    return com.velnovo.beauty.ui.R.layout.activity_application_detail;
                }
                break;
            }
            case -1560690460: {
                if(tag.equals("layout/activity_more_report_0")) {
                    return com.velnovo.beauty.ui.R.layout.activity_more_report;
                }
                break;
            }
            case -1489040128: {
                if(tag.equals("layout/activity_ask_answer_0")) {
                    return com.velnovo.beauty.ui.R.layout.activity_ask_answer;
                }
                break;
            }
            case -1470507790: {
                if(tag.equals("layout/item_user_point_view_0")) {
                    return com.velnovo.beauty.ui.R.layout.item_user_point_view;
                }
                break;
            }
            case -1418815530: {
                if(tag.equals("layout/activity_post_detail_0")) {
                    return com.velnovo.beauty.ui.R.layout.activity_post_detail;
                }
                break;
            }
            case -1416309213: {
                if(tag.equals("layout/item_user_orders_0")) {
                    return com.velnovo.beauty.ui.R.layout.item_user_orders;
                }
                break;
            }
            case -1398886442: {
                if(tag.equals("layout/activity_setting_0")) {
                    return com.velnovo.beauty.ui.R.layout.activity_setting;
                }
                break;
            }
            case -1389192697: {
                if(tag.equals("layout/item_chosen_address_view_0")) {
                    return com.velnovo.beauty.ui.R.layout.item_chosen_address_view;
                }
                break;
            }
            // item_trial_act here and fragment_trial_act_list elsewhere share a stem but hash to
            // unrelated labels. Each block confirms its own full string, so neither tag can return
            // the other's id.
            case -1339292045: {
                if(tag.equals("layout/item_trial_act_0")) {
                    return com.velnovo.beauty.ui.R.layout.item_trial_act;
                }
                break;
            }
            case -1335569538: {
                if(tag.equals("layout/activity_beautyq_sunsings_0")) {
                    return com.velnovo.beauty.ui.R.layout.activity_beautyq_sunsings;
                }
                break;
            }
            case -1325310118: {
                if(tag.equals("layout/activity_search_result_0")) {
                    return com.velnovo.beauty.ui.R.layout.activity_search_result;
                }
                break;
            }
            case -1179131413: {
                if(tag.equals("layout/fragment_beauty_bar_0")) {
                    return com.velnovo.beauty.ui.R.layout.fragment_beauty_bar;
                }
                break;
            }
            case -1129733285: {
                if(tag.equals("layout/activity_change_phone_0")) {
                    return com.velnovo.beauty.ui.R.layout.activity_change_phone;
                }
                break;
            }
            case -1123887069: {
                if(tag.equals("layout/item_user_dynamic_view_0")) {
                    return com.velnovo.beauty.ui.R.layout.item_user_dynamic_view;
                }
                break;
            }
            case -1120332549: {
                if(tag.equals("layout/item_video_step_master_0")) {
                    return com.velnovo.beauty.ui.R.layout.item_video_step_master;
                }
                break;
            }
            case -1115323136: {
                if(tag.equals("layout/activity_ace_ranking_0")) {
                    return com.velnovo.beauty.ui.R.layout.activity_ace_ranking;
                }
                break;
            }
            case -1100649026: {
                if(tag.equals("layout/item_common_activity_layout_0")) {
                    return com.velnovo.beauty.ui.R.layout.item_common_activity_layout;
                }
                break;
            }
            case -1097578299: {
                if(tag.equals("layout/mbar_active_user_view_0")) {
                    return com.velnovo.beauty.ui.R.layout.mbar_active_user_view;
                }
                break;
            }
            case -1049159432: {
                if(tag.equals("layout/view_wheel_area_picker_0")) {
                    return com.velnovo.beauty.ui.R.layout.view_wheel_area_picker;
                }
                break;
            }
            case -1042311441: {
                if(tag.equals("layout/item_new_fans_view_0")) {
                    return com.velnovo.beauty.ui.R.layout.item_new_fans_view;
                }
                break;
            }
            case -930667217: {
                if(tag.equals("layout/activity_integral_shop_0")) {
                    return com.velnovo.beauty.ui.R.layout.activity_integral_shop;
                }
                break;
            }
            case -913534958: {
                if(tag.equals("layout/item_praise_view_0")) {
                    return com.velnovo.beauty.ui.R.layout.item_praise_view;
                }
                break;
            }
            case -883692574: {
                if(tag.equals("layout/activity_base_web_0")) {
                    return com.velnovo.beauty.ui.R.layout.activity_base_web;
                }
                break;
            }
            case -843205828: {
                if(tag.equals("layout/item_tracking_layout_0")) {
                    return com.velnovo.beauty.ui.R.layout.item_tracking_layout;
                }
                break;
            }
            case -839142100: {
                if(tag.equals("layout/item_video_should_likes_0")) {
                    return com.velnovo.beauty.ui.R.layout.item_video_should_likes;
                }
                break;
            }
            case -762127308: {
                if(tag.equals("layout/activity_video_play_0")) {
                    return com.velnovo.beauty.ui.R.layout.activity_video_play;
                }
                break;
            }
            case -686413131: {
                if(tag.equals("layout/item_video_product_0")) {
                    return com.velnovo.beauty.ui.R.layout.item_video_product;
                }
                break;
            }
            case -644407645: {
                if(tag.equals("layout/activity_chosen_address_0")) {
                    return com.velnovo.beauty.ui.R.layout.activity_chosen_address;
                }
                break;
            }
            case -621363528: {
                if(tag.equals("layout/activity_master_prefecture_0")) {
                    return com.velnovo.beauty.ui.R.layout.activity_master_prefecture;
                }
                break;
            }
            case -614473717: {
                if(tag.equals("layout/item_beautyq_image_view_0")) {
                    return com.velnovo.beauty.ui.R.layout.item_beautyq_image_view;
                }
                break;
            }
            case -611466738: {
                if(tag.equals("layout/activity_beauty_in_0")) {
                    return com.velnovo.beauty.ui.R.layout.activity_beauty_in;
                }
                break;
            }
            case -594524080: {
                if(tag.equals("layout/activity_comment_reply_0")) {
                    return com.velnovo.beauty.ui.R.layout.activity_comment_reply;
                }
                break;
            }
            // Short tags such as "layout/tab_trial_0" follow exactly the same path as long ones.
            // Length plays no part beyond its effect on the hash value.
            case -530671816: {
                if(tag.equals("layout/tab_trial_0")) {
                    return com.velnovo.beauty.ui.R.layout.tab_trial;
                }
                break;
            }
            case -525088328: {
                if(tag.equals("layout/item_beauty_grid_layout_0")) {
                    return com.velnovo.beauty.ui.R.layout.item_beauty_grid_layout;
                }
                break;
            }
            case -519986833: {
                if(tag.equals("layout/activity_find_tag_list_0")) {
                    return com.velnovo.beauty.ui.R.layout.activity_find_tag_list;
                }
                break;
            }
            case -463495846: {
                if(tag.equals("layout/activity_skin_test_0")) {
                    return com.velnovo.beauty.ui.R.layout.activity_skin_test;
                }
                break;
            }
            case -352889767: {
                if(tag.equals("layout/activity_user_home_0")) {
                    return com.velnovo.beauty.ui.R.layout.activity_user_home;
                }
                break;
            }
            case -321777310: {
                if(tag.equals("layout/item_post_del_view_0")) {
                    return com.velnovo.beauty.ui.R.layout.item_post_del_view;
                }
                break;
            }
            case -320879777: {
                if(tag.equals("layout/activity_points_0")) {
                    return com.velnovo.beauty.ui.R.layout.activity_points;
                }
                break;
            }
            case -237232145: {
                if(tag.equals("layout/activity_login_0")) {
                    return com.velnovo.beauty.ui.R.layout.activity_login;
                }
                break;
            }
            case -209261078: {
                if(tag.equals("layout/activity_user_follows_0")) {
                    return com.velnovo.beauty.ui.R.layout.activity_user_follows;
                }
                break;
            }
            case -190038707: {
                if(tag.equals("layout/activity_user_news_0")) {
                    return com.velnovo.beauty.ui.R.layout.activity_user_news;
                }
                break;
            }
            case -156010408: {
                if(tag.equals("layout/item_mbar_user_view_0")) {
                    return com.velnovo.beauty.ui.R.layout.item_mbar_user_view;
                }
                break;
            }
            // home_recommend_master falls among the negative labels and item_home_recommend_master
            // among the positive ones. Adding the item_ prefix changes the hash completely.
            case -150814415: {
                if(tag.equals("layout/home_recommend_master_0")) {
                    return com.velnovo.beauty.ui.R.layout.home_recommend_master;
                }
                break;
            }
            case -122828763: {
                if(tag.equals("layout/activity_comment_0")) {
                    return com.velnovo.beauty.ui.R.layout.activity_comment;
                }
                break;
            }
            case -105325045: {
                if(tag.equals("layout/header_view_home_hot_0")) {
                    return com.velnovo.beauty.ui.R.layout.header_view_home_hot;
                }
                break;
            }
            case -55147589: {
                if(tag.equals("layout/activity_new_fans_0")) {
                    return com.velnovo.beauty.ui.R.layout.activity_new_fans;
                }
                break;
            }
            // item_post_detail_comments_view and item_post_detail_add_comments_view hash to
            // unrelated labels. One extra word in the tag gives a wholly different hash, so each
            // has its own block.
            case -46106773: {
                if(tag.equals("layout/item_post_detail_comments_view_0")) {
                    return com.velnovo.beauty.ui.R.layout.item_post_detail_comments_view;
                }
                break;
            }
            case -32652541: {
                if(tag.equals("layout/item_notification_view_0")) {
                    return com.velnovo.beauty.ui.R.layout.item_notification_view;
                }
                break;
            }
            case -8199059: {
                if(tag.equals("layout/item_video_detail_comment_0")) {
                    return com.velnovo.beauty.ui.R.layout.item_video_detail_comment;
                }
                break;
            }
            // From here the labels turn positive. The sign comes only from the wrapped int
            // arithmetic in hashCode and says nothing about the layout.
            case 3615910: {
                if(tag.equals("layout/item_trial_orders_0")) {
                    return com.velnovo.beauty.ui.R.layout.item_trial_orders;
                }
                break;
            }
            case 4338886: {
                if(tag.equals("layout/item_post_detail_section_view_0")) {
                    return com.velnovo.beauty.ui.R.layout.item_post_detail_section_view;
                }
                break;
            }
            case 74744886: {
                if(tag.equals("layout/fragment_home_page_0")) {
                    return com.velnovo.beauty.ui.R.layout.fragment_home_page;
                }
                break;
            }
            // share_dialog and share_item, adjacent in getDataBinder, are far apart in this
            // switch. The id returned here is the same constant getDataBinder tests to select
            // ShareDialogBinding.
            case 85504222: {
                if(tag.equals("layout/share_dialog_0")) {
                    return com.velnovo.beauty.ui.R.layout.share_dialog;
                }
                break;
            }
            case 101625572: {
                if(tag.equals("layout/activity_search_0")) {
                    return com.velnovo.beauty.ui.R.layout.activity_search;
                }
                break;
            }
            case 127408704: {
                if(tag.equals("layout/item_video_step_normal_0")) {
                    return com.velnovo.beauty.ui.R.layout.item_video_step_normal;
                }
                break;
            }
            case 159591370: {
                if(tag.equals("layout/fragment_user_page_0")) {
                    return com.velnovo.beauty.ui.R.layout.fragment_user_page;
                }
                break;
            }
            case 214059606: {
                if(tag.equals("layout/view_pop_contact_server_0")) {
                    return com.velnovo.beauty.ui.R.layout.view_pop_contact_server;
                }
                break;
            }
            // A tag with the right text plus extra leading characters, such as a path segment
            // before layout/, is a different string. It fails equals in any block its hash reaches
            // and returns 0.
            case 236533864: {
                if(tag.equals("layout/item_author_head_view_0")) {
                    return com.velnovo.beauty.ui.R.layout.item_author_head_view;
                }
                break;
            }
            case 238844609: {
                if(tag.equals("layout/activity_feedback_0")) {
                    return com.velnovo.beauty.ui.R.layout.activity_feedback;
                }
                break;
            }
            case 244223131: {
                if(tag.equals("layout/activity_new_post_0")) {
                    return com.velnovo.beauty.ui.R.layout.activity_new_post;
                }
                break;
            }
            case 248577377: {
                if(tag.equals("layout/item_comment_image_view_0")) {
                    return com.velnovo.beauty.ui.R.layout.item_comment_image_view;
                }
                break;
            }
            case 284392701: {
                if(tag.equals("layout/activity_help_0")) {
                    return com.velnovo.beauty.ui.R.layout.activity_help;
                }
                break;
            }
            case 336904065: {
                if(tag.equals("layout/activity_makeup_video_0")) {
                    return com.velnovo.beauty.ui.R.layout.activity_makeup_video;
                }
                break;
            }
            case 377179154: {
                if(tag.equals("layout/item_post_image_view_0")) {
                    return com.velnovo.beauty.ui.R.layout.item_post_image_view;
                }
                break;
            }
            case 394768842: {
                if(tag.equals("layout/activity_best_makeup_0")) {
                    return com.velnovo.beauty.ui.R.layout.activity_best_makeup;
                }
                break;
            }
            // The returned constant is the same value getDataBinder switches on, so the two
            // methods agree only while both use R.layout.activity_main. Renaming the layout file
            // renames the constant, which must then change in both places.
            case 423753077: {
                if(tag.equals("layout/activity_main_0")) {
                    return com.velnovo.beauty.ui.R.layout.activity_main;
                }
                break;
            }
            case 430134017: {
                if(tag.equals("layout/red_packet_video_dialog_0")) {
                    return com.velnovo.beauty.ui.R.layout.red_packet_video_dialog;
                }
                break;
            }
            case 433140217: {
                if(tag.equals("layout/view_new_user_dialog_0")) {
                    return com.velnovo.beauty.ui.R.layout.view_new_user_dialog;
                }
                break;
            }
            case 443592589: {
                if(tag.equals("layout/activity_ask_author_0")) {
                    return com.velnovo.beauty.ui.R.layout.activity_ask_author;
                }
                break;
            }
            case 460836780: {
                if(tag.equals("layout/view_application_detail_section_0")) {
                    return com.velnovo.beauty.ui.R.layout.view_application_detail_section;
                }
                break;
            }
            case 504656266: {
                if(tag.equals("layout/item_master_prefecture_view_0")) {
                    return com.velnovo.beauty.ui.R.layout.item_master_prefecture_view;
                }
                break;
            }
            case 541718092: {
                if(tag.equals("layout/item_common_video_layout_0")) {
                    return com.velnovo.beauty.ui.R.layout.item_common_video_layout;
                }
                break;
            }
            // A tag like "layout/no_data_view_0 " with a trailing space is a different string.
            // Even if its hash landed here, it would fail equals and the method would return 0.
            case 552635218: {
                if(tag.equals("layout/no_data_view_0")) {
                    return com.velnovo.beauty.ui.R.layout.no_data_view;
                }
                break;
            }
            case 558125450: {
                if(tag.equals("layout/item_wallet_detail_layout_0")) {
                    return com.velnovo.beauty.ui.R.layout.item_wallet_detail_layout;
                }
                break;
            }
            case 611786927: {
                if(tag.equals("layout/item_home_recommend_master_0")) {
                    return com.velnovo.beauty.ui.R.layout.item_home_recommend_master;
                }
                break;
            }
            case 649894401: {
                if(tag.equals("layout/fragment_base_web_0")) {
                    return com.velnovo.beauty.ui.R.layout.fragment_base_web;
                }
                break;
            }
            case 655109544: {
                if(tag.equals("layout/activity_bind_phone_0")) {
                    return com.velnovo.beauty.ui.R.layout.activity_bind_phone;
                }
                break;
            }
            case 739544124: {
                if(tag.equals("layout/activity_ranking_0")) {
                    return com.velnovo.beauty.ui.R.layout.activity_ranking;
                }
                break;
            }
            case 754434022: {
                if(tag.equals("layout/base_title_view_0")) {
                    return com.velnovo.beauty.ui.R.layout.base_title_view;
                }
                break;
            }
            // fragment_personal_video sits among the positive labels, while
            // fragment_personal_dynamic opens the switch as its most negative label. A layout's
            // name family has no bearing on its place here.
            case 761536983: {
                if(tag.equals("layout/fragment_personal_video_0")) {
                    return com.velnovo.beauty.ui.R.layout.fragment_personal_video;
                }
                break;
            }
            case 769289746: {
                if(tag.equals("layout/item_reply_view_0")) {
                    return com.velnovo.beauty.ui.R.layout.item_reply_view;
                }
                break;
            }
            case 850327843: {
                if(tag.equals("layout/item_trial_detail_comments_view_0")) {
                    return com.velnovo.beauty.ui.R.layout.item_trial_detail_comments_view;
                }
                break;
            }
            case 908304946: {
                if(tag.equals("layout/activity_user_collect_0")) {
                    return com.velnovo.beauty.ui.R.layout.activity_user_collect;
                }
                break;
            }
            case 911611253: {
                if(tag.equals("layout/view_trail_des_0")) {
                    return com.velnovo.beauty.ui.R.layout.view_trail_des;
                }
                break;
            }
            // A tag for a layout that has no block here reaches the final return 0, even if the
            // layout file itself exists.
            case 969949288: {
                if(tag.equals("layout/activity_welcome_0")) {
                    return com.velnovo.beauty.ui.R.layout.activity_welcome;
                }
                break;
            }
            case 985634483: {
                if(tag.equals("layout/activity_user_wallet_0")) {
                    return com.velnovo.beauty.ui.R.layout.activity_user_wallet;
                }
                break;
            }
            case 1056583612: {
                if(tag.equals("layout/item_random_draw_view_0")) {
                    return com.velnovo.beauty.ui.R.layout.item_random_draw_view;
                }
                break;
            }
            case 1083120937: {
                if(tag.equals("layout/share_item_0")) {
                    return com.velnovo.beauty.ui.R.layout.share_item;
                }
                break;
            }
            // The longest tags cost one hash computation and one equals, the same two steps as the
            // shortest. Nothing in this method loops over the list of layouts.
            case 1084351621: {
                if(tag.equals("layout/item_trial_detail_add_comments_view_0")) {
                    return com.velnovo.beauty.ui.R.layout.item_trial_detail_add_comments_view;
                }
                break;
            }
            case 1085112195: {
                if(tag.equals("layout/view_new_login_dialog_0")) {
                    return com.velnovo.beauty.ui.R.layout.view_new_login_dialog;
                }
                break;
            }
            case 1113994461: {
                if(tag.equals("layout/not_login_view_0")) {
                    return com.velnovo.beauty.ui.R.layout.not_login_view;
                }
                break;
            }
            case 1203967534: {
                if(tag.equals("layout/demo_filter_editor_0")) {
                    return com.velnovo.beauty.ui.R.layout.demo_filter_editor;
                }
                break;
            }
            case 1242981652: {
                if(tag.equals("layout/tab_item_home_hot_focus_0")) {
                    return com.velnovo.beauty.ui.R.layout.tab_item_home_hot_focus;
                }
                break;
            }
            case 1288985325: {
                if(tag.equals("layout/item_skin_test_layout_0")) {
                    return com.velnovo.beauty.ui.R.layout.item_skin_test_layout;
                }
                break;
            }
            case 1297463836: {
                if(tag.equals("layout/fragment_find_page_0")) {
                    return com.velnovo.beauty.ui.R.layout.fragment_find_page;
                }
                break;
            }
            case 1312489165: {
                if(tag.equals("layout/item_post_detail_add_comments_view_0")) {
                    return com.velnovo.beauty.ui.R.layout.item_post_detail_add_comments_view;
                }
                break;
            }
            case 1331253900: {
                if(tag.equals("layout/activity_email_login_0")) {
                    return com.velnovo.beauty.ui.R.layout.activity_email_login;
                }
                break;
            }
            case 1360981327: {
                if(tag.equals("layout/fragment_trial_act_list_0")) {
                    return com.velnovo.beauty.ui.R.layout.fragment_trial_act_list;
                }
                break;
            }
            case 1502226272: {
                if(tag.equals("layout/item_beauty_list_layout_0")) {
                    return com.velnovo.beauty.ui.R.layout.item_beauty_list_layout;
                }
                break;
            }
            // The layout name is compared exactly as it stands in the tag, including the kmz part.
            // equals compares characters only and interprets no segment.
            case 1507321452: {
                if(tag.equals("layout/activity_about_kmz_0")) {
                    return com.velnovo.beauty.ui.R.layout.activity_about_kmz;
                }
                break;
            }
            case 1509509342: {
                if(tag.equals("layout/activity_order_detail_0")) {
                    return com.velnovo.beauty.ui.R.layout.activity_order_detail;
                }
                break;
            }
            case 1517501776: {
                if(tag.equals("layout/item_user_order_detail_product_0")) {
                    return com.velnovo.beauty.ui.R.layout.item_user_order_detail_product;
                }
                break;
            }
            case 1571860356: {
                if(tag.equals("layout/header_ask_answer_view_0")) {
                    return com.velnovo.beauty.ui.R.layout.header_ask_answer_view;
                }
                break;
            }
            // Every accepted tag ends with "_0". A tag with the same file name but another suffix,
            // such as "layout/activity_splash_1", equals none of the strings in this switch and
            // returns 0.
            case 1573928931: {
                if(tag.equals("layout/activity_splash_0")) {
                    return com.velnovo.beauty.ui.R.layout.activity_splash;
                }
                break;
            }
            // fragment_trial_my appears before fragment_trial, at a smaller label, which is the
            // reverse of their alphabetical order. Placement follows hash values only.
            case 1592657104: {
                if(tag.equals("layout/fragment_trial_my_0")) {
                    return com.velnovo.beauty.ui.R.layout.fragment_trial_my;
                }
                break;
            }
            case 1647269010: {
                if(tag.equals("layout/view_post_detail_section_0")) {
                    return com.velnovo.beauty.ui.R.layout.view_post_detail_section;
                }
                break;
            }
            // As in every block, the comparison is tag.equals(literal) with the tag on the left.
            // The null check at the top is what keeps that call from throwing.
            case 1752418341: {
                if(tag.equals("layout/item_address_list_view_0")) {
                    return com.velnovo.beauty.ui.R.layout.item_address_list_view;
                }
                break;
            }
            case 1765316113: {
                if(tag.equals("layout/activity_makeup_box_0")) {
                    return com.velnovo.beauty.ui.R.layout.activity_makeup_box;
                }
                break;
            }
            case 1794070031: {
                if(tag.equals("layout/item_ask_answer_layout_0")) {
                    return com.velnovo.beauty.ui.R.layout.item_ask_answer_layout;
                }
                break;
            }
            case 1861315933: {
                if(tag.equals("layout/item_ask_author_view_0")) {
                    return com.velnovo.beauty.ui.R.layout.item_ask_author_view;
                }
                break;
            }
            case 1895602847: {
                if(tag.equals("layout/activity_user_orders_0")) {
                    return com.velnovo.beauty.ui.R.layout.activity_user_orders;
                }
                break;
            }
            // A tag that is a prefix does not match longer names. "layout/fragment_trial_0"
            // returns only R.layout.fragment_trial; the _my, _order, _act_list and _report
            // variants each have their own block elsewhere.
            case 1906124445: {
                if(tag.equals("layout/fragment_trial_0")) {
                    return com.velnovo.beauty.ui.R.layout.fragment_trial;
                }
                break;
            }
            case 1924978732: {
                if(tag.equals("layout/fragment_trial_order_0")) {
                    return com.velnovo.beauty.ui.R.layout.fragment_trial_order;
                }
                break;
            }
            case 1931031510: {
                if(tag.equals("layout/view_beauty_media_controller_0")) {
                    return com.velnovo.beauty.ui.R.layout.view_beauty_media_controller;
                }
                break;
            }
            case 2010904371: {
                if(tag.equals("layout/activity_look_around_0")) {
                    return com.velnovo.beauty.ui.R.layout.activity_look_around;
                }
                break;
            }
            case 2013163103: {
                if(tag.equals("layout/activity_register_0")) {
                    return com.velnovo.beauty.ui.R.layout.activity_register;
                }
                break;
            }
            case 2083837281: {
                if(tag.equals("layout/beauty_in_tab_layout_0")) {
                    return com.velnovo.beauty.ui.R.layout.beauty_in_tab_layout;
                }
                break;
            }
            case 2107937208: {
                if(tag.equals("layout/activity_praise_0")) {
                    return com.velnovo.beauty.ui.R.layout.activity_praise;
                }
                break;
            }
            // error_view, like not_login_view, no_data_view and base_loading_view, is an ordinary
            // entry. Its id is returned under the same exact-match rule, with no fallback between
            // entries.
            case 2111679986: {
                if(tag.equals("layout/error_view_0")) {
                    return com.velnovo.beauty.ui.R.layout.error_view;
                }
                break;
            }
            // This is the largest label in the switch. To add a layout, compute the hashCode of
            // its full tag text and add a block for that value. If the value equals an existing
            // label, the new equals test must go inside that same block, because a duplicate case
            // label does not compile.
            case 2136941428: {
                if(tag.equals("layout/item_trial_record_view_0")) {
                    return com.velnovo.beauty.ui.R.layout.item_trial_record_view;
                }
                break;
            }
        }
        // The shared exit for every miss: a hash with no block, or a block whose equals failed.
        // Zero is the only not-found value, so callers must treat 0 as no layout rather than as an
        // id.
        return 0;
    }

    /**
     * Overload for a binding built over an array of root views. It returns null for every array
     * and every layoutId and never calls a bind method, so no layout gets a binding from this
     * class by this route.
     */
    ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // views and component are never read, so neither a null argument nor an empty array
        // changes the outcome.
        return null;
    }
}
