/*
 * Wraps each server operation the app uses in one method that builds a form-encoded POST with OkGo
 * and hands the reply to a JsonCallback supplied by the caller. Every method takes the same path:
 * it fills a fresh HashMap with the caller's strings under fixed snake_case keys, starts a POST
 * typed to the expected BaseModel payload, attaches this instance's tag, adds the map as form
 * parameters and calls execute. OkGo's execute with a callback runs asynchronously, so each method
 * returns at once and the result arrives only through the callback. The only state shared between
 * calls is the tag, set once in the constructor. No method validates, converts, retries or caches
 * anything.
 */
package com.brarano.net;

import com.brarano.model.ApplyCondition;
import com.brarano.model.BaseModel;
import com.brarano.model.Blog;
import com.brarano.model.CityListModel;
import com.brarano.model.Comment;
import com.brarano.model.Coupon;
import com.brarano.model.GiftBean;
import com.brarano.model.GiftReward;
import com.brarano.model.ImageUploadAuth;
import com.brarano.model.ListModel;
import com.brarano.model.LocDto;
import com.brarano.model.LoginInfo;
import com.brarano.model.Music;
import com.brarano.model.PayResultDto;
import com.brarano.model.PlaySts;
import com.brarano.model.Reply;
import com.brarano.model.ShareDto;
import com.brarano.model.ShortVideo;
import com.brarano.model.SysInfo;
import com.brarano.model.TypeModel;
import com.brarano.model.User;
import com.brarano.model.VerifyCode;
import com.brarano.model.VideoUploadAuth;
import com.brarano.model.WebDto;
import com.brarano.ui.circle.ContactsInfo;
import com.brarano.ui.client.ClientDto;
import com.brarano.ui.consume.CommentModel;
import com.brarano.ui.consume.FirstSort;
import com.brarano.ui.consume.HomeInfo;
import com.brarano.ui.consume.OrderAddDto;
import com.brarano.ui.consume.SettledDto;
import com.brarano.ui.consume.service.CartService;
import com.brarano.ui.consume.service.ProjectDetail;
import com.brarano.ui.consume.service.ProjectSpec;
import com.brarano.ui.consume.service.ProjectTime;
import com.brarano.ui.consume.service.Service;
import com.brarano.ui.consume.service.ServiceOrderConfirmDto;
import com.brarano.ui.consume.service.ServiceProject;
import com.brarano.ui.consume.service.ServiceTypeProjectIndexInfo;
import com.brarano.ui.consume.shop.CartShop;
import com.brarano.ui.consume.shop.GoodsDetail;
import com.brarano.ui.consume.shop.GoodsSpec;
import com.brarano.ui.consume.shop.Shop;
import com.brarano.ui.consume.shop.ShopGoods;
import com.brarano.ui.consume.shop.ShopOrderConfirmDto;
import com.brarano.ui.consume.shop.ShopTypeGoodsIndexInfo;
import com.brarano.ui.consume.v107.ConsumeHomeInfo;
import com.brarano.ui.costco.IncomeDto;
import com.brarano.ui.costco.service.ProjectInfo;
import com.brarano.ui.costco.service.QrInfo;
import com.brarano.ui.costco.shop.GoodsInfo;
import com.brarano.ui.jingdong.JdGoods;
import com.brarano.ui.order.RefundInfo;
import com.brarano.ui.order.service.OrderProject;
import com.brarano.ui.order.service.ServiceOrder;
import com.brarano.ui.order.shop.OrderGoods;
import com.brarano.ui.order.shop.ShopOrder;
import com.brarano.ui.personal.AddressDto;
import com.brarano.ui.personal.CardInfo;
import com.brarano.ui.personal.CollectConsume;
import com.brarano.ui.personal.CommentListDto;
import com.brarano.ui.personal.FanDto;
import com.brarano.ui.personal.FocusDto;
import com.brarano.ui.personal.FriendDto;
import com.brarano.ui.personal.GiftRecord;
import com.brarano.ui.personal.MsgDto;
import com.brarano.ui.personal.RechargeDto;
import com.brarano.ui.personal.TopDto;
import com.brarano.ui.personal.WalletInfo;
import com.brarano.ui.personal.WithdrawDto;
import com.brarano.ui.personal.v104.BalanceRecord;
import com.brarano.ui.personal.v104.BeanRecord;
import com.brarano.ui.personal.v104.IdentityInfo;
import com.brarano.ui.personal.v104.InviteInfo;
import com.brarano.ui.personal.v104.PointRecord;
import com.brarano.ui.personal.v104.RightInfo;
import com.brarano.ui.personal.v104.SignInfo;
import com.brarano.ui.personal.v104.TeamInfo;
import com.brarano.ui.personal.v104.VipInfo;
import com.brarano.ui.personal.v104.VipWarn;
import com.brarano.ui.taobao.TaoBaoGoods;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * All requests from one instance carry the same tag, so passing that tag to OkGo's cancelTag stops
 * every request this instance still has in flight, while instances built with different tags can
 * be cancelled independently. The class keeps no token or session of its own, so each call that
 * needs a token must be given it by the caller.
 */
public class NetWorker {
    /**
     * Assigned only in the constructor and never changed afterwards; it serves purely as the
     * identity OkGo attaches to each request, so two instances built with the same object fall
     * into one cancellation group.
     */
    private Object tag;

    /**
     * Stores the given object as is, without copying or checking it; whatever is passed here, null
     * included, is what every later request is tagged with.
     */
    public NetWorker(Object tag) {
        this.tag = tag;
    }

    /**
     * Fetches the system parameters as a SysInfo, and it is the only Sys lookup here that sends a
     * real caller token instead of an empty one. The token is not read from any stored session, so
     * the caller must pass it.
     */
    public void init(String token, JsonCallback<BaseModel<SysInfo>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        // The tag is set before execute so that the request joins this instance's cancel group;
        // execute only queues the request, and the callback receives the parsed result or the
        // failure later.
        OkGo.<BaseModel<SysInfo>>post("http://api.example:8088/public/v2/appUserApi/Sys/parameter").tag(tag).params(params).execute(callback);
    }

    /**
     * Takes no token argument and always sends the token key with an empty string. agreementGet,
     * rechargeAgreementGet, cityList, aboutUs, contactUs and the type lookups use this same
     * pattern.
     */
    public void playStsGet(JsonCallback<BaseModel<PlaySts>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", "");
        OkGo.<BaseModel<PlaySts>>post("http://api.example:8088/public/v2/appUserApi/Sys/stsPlayToken").tag(tag).params(params).execute(callback);
    }

    /**
     * Sends only the token and no id, so this returns the User that the token identifies;
     * clientGet adds an id and returns a ClientDto for another client.
     */
    public void myInfoGet(String token, JsonCallback<BaseModel<User>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        OkGo.<BaseModel<User>>post("http://api.example:8088/public/v2/appUserApi/Client/get").tag(tag).params(params).execute(callback);
    }

    /**
     * Returns a WebDto. rechargeAgreementGet, aboutUs and contactUs build exactly the same
     * empty-token request and differ only in the Sys path they post to.
     */
    public void agreementGet(JsonCallback<BaseModel<WebDto>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", "");
        OkGo.<BaseModel<WebDto>>post("http://api.example:8088/public/v2/appUserApi/Sys/agreement").tag(tag).params(params).execute(callback);
    }

    /**
     * Same request as agreementGet but on the recharge protocol path; the callback is the only
     * input the caller supplies.
     */
    public void rechargeAgreementGet(JsonCallback<BaseModel<WebDto>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", "");
        OkGo.<BaseModel<WebDto>>post("http://api.example:8088/public/v2/appUserApi/Sys/rechargeprotocol").tag(tag).params(params).execute(callback);
    }

    /**
     * Pages through recommended short videos. The page string goes out unchanged, so a caller
     * passing "2" gets whatever the server treats as page 2; nothing here parses or bounds it.
     */
    public void shortVideoRecList(String token, String page, JsonCallback<BaseModel<ListModel<ShortVideo>>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("page", page);
        OkGo.<BaseModel<ListModel<ShortVideo>>>post("http://api.example:8088/public/v2/appUserApi/ShortVideo/rec_list").tag(tag).params(params).execute(callback);
    }

    /**
     * Builds no map at all, so the params step is skipped and the POST carries no form fields, not
     * even a token. The reply is a ListModel of TypeModel.
     */
    public void projectSort1stGet(JsonCallback<BaseModel<ListModel<TypeModel>>> callback) {
        // Without params, the request body holds no fields; the tag still applies, so cancelTag
        // affects this call like any other.
        OkGo.<BaseModel<ListModel<TypeModel>>>post("http://api.example:8088/public/v2/appUserApi/ServiceCategory/first").tag(tag).execute(callback);
    }

    /**
     * The shop-category counterpart of projectSort1stGet; it also sends no parameters and returns
     * a ListModel of TypeModel.
     */
    public void goodsSort1stGet(JsonCallback<BaseModel<ListModel<TypeModel>>> callback) {
        OkGo.<BaseModel<ListModel<TypeModel>>>post("http://api.example:8088/public/v2/appUserApi/ShopCategory/first").tag(tag).execute(callback);
    }

    /**
     * Sends no parameters and parses into HomeInfo, the same type serviceHomeInfo uses.
     * shopHomeInfo107 posts to a different Shop path and expects ConsumeHomeInfo instead.
     */
    public void shopHomeInfo(JsonCallback<BaseModel<HomeInfo>> callback) {
        OkGo.<BaseModel<HomeInfo>>post("http://api.example:8088/public/v2/appUserApi/Shop/new_index").tag(tag).execute(callback);
    }

    /**
     * Sends first_category_id and page, both as given; serviceTypeProjectIndexList builds the
     * identical pair of keys for the service side.
     */
    public void shopTypeGoodsIndexList(String firstCategoryId, String page, JsonCallback<BaseModel<ShopTypeGoodsIndexInfo>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("first_category_id", firstCategoryId);
        params.put("page", page);
        OkGo.<BaseModel<ShopTypeGoodsIndexInfo>>post("http://api.example:8088/public/v2/appUserApi/Shop/category_index").tag(tag).params(params).execute(callback);
    }

    /**
     * No token is sent, only page. goodsGoodList, goodsMayLikeList, goodsRecList and goodsHotList
     * share this shape exactly and differ only in the Product path they post to.
     */
    public void goodsCheapList(String page, JsonCallback<BaseModel<ListModel<ShopGoods>>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("page", page);
        OkGo.<BaseModel<ListModel<ShopGoods>>>post("http://api.example:8088/public/v2/appUserApi/Product/special_list").tag(tag).params(params).execute(callback);
    }

    /**
     * Same single page key as goodsCheapList, posted to the good-list path; the reply type is
     * again a ListModel of ShopGoods.
     */
    public void goodsGoodList(String page, JsonCallback<BaseModel<ListModel<ShopGoods>>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("page", page);
        OkGo.<BaseModel<ListModel<ShopGoods>>>post("http://api.example:8088/public/v2/appUserApi/Product/good_list").tag(tag).params(params).execute(callback);
    }

    /**
     * Same page-only map, posted to the likeList path; it pairs with projectMayLikeList on the
     * service side.
     */
    public void goodsMayLikeList(String page, JsonCallback<BaseModel<ListModel<ShopGoods>>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("page", page);
        OkGo.<BaseModel<ListModel<ShopGoods>>>post("http://api.example:8088/public/v2/appUserApi/Product/likeList").tag(tag).params(params).execute(callback);
    }

    /**
     * Service-project version of goodsCheapList: the same page-only map, but the callback expects
     * a ListModel of ServiceProject.
     */
    public void projectCheapList(String page, JsonCallback<BaseModel<ListModel<ServiceProject>>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("page", page);
        OkGo.<BaseModel<ListModel<ServiceProject>>>post("http://api.example:8088/public/v2/appUserApi/Project/special_list").tag(tag).params(params).execute(callback);
    }

    /**
     * Page-only request to the project good-list path; the reply is parsed as ServiceProject
     * entries, as in the other project lists.
     */
    public void projectGoodList(String page, JsonCallback<BaseModel<ListModel<ServiceProject>>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("page", page);
        OkGo.<BaseModel<ListModel<ServiceProject>>>post("http://api.example:8088/public/v2/appUserApi/Project/good_list").tag(tag).params(params).execute(callback);
    }

    /**
     * Page-only request to the project likeList path, the service counterpart of goodsMayLikeList.
     */
    public void projectMayLikeList(String page, JsonCallback<BaseModel<ListModel<ServiceProject>>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("page", page);
        OkGo.<BaseModel<ListModel<ServiceProject>>>post("http://api.example:8088/public/v2/appUserApi/Project/likeList").tag(tag).params(params).execute(callback);
    }

    /**
     * Sends the same first_category_id and page keys as shopTypeGoodsIndexList, but to the Service
     * path, and expects a ServiceTypeProjectIndexInfo.
     */
    public void serviceTypeProjectIndexList(String firstCategoryId, String page, JsonCallback<BaseModel<ServiceTypeProjectIndexInfo>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("first_category_id", firstCategoryId);
        params.put("page", page);
        OkGo.<BaseModel<ServiceTypeProjectIndexInfo>>post("http://api.example:8088/public/v2/appUserApi/Service/category_index").tag(tag).params(params).execute(callback);
    }

    /**
     * Sends no parameters and parses into the same HomeInfo type as shopHomeInfo.
     */
    public void serviceHomeInfo(JsonCallback<BaseModel<HomeInfo>> callback) {
        OkGo.<BaseModel<HomeInfo>>post("http://api.example:8088/public/v2/appUserApi/Service/new_index").tag(tag).execute(callback);
    }

    /**
     * Posts username and password as plain form fields. The LoginInfo goes only to the callback
     * and nothing here stores it, so every other method still takes its token as an argument.
     */
    public void login(String username, String password, JsonCallback<BaseModel<LoginInfo>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("username", username);
        params.put("password", password);
        OkGo.<BaseModel<LoginInfo>>post("http://api.example:8088/public/v2/appUserApi/Client/login").tag(tag).params(params).execute(callback);
    }

    /**
     * Returns a VerifyCode for username. register later sends a code and a code_id, so the caller
     * has to keep whatever it needs from this reply until that call.
     */
    public void codeRegisterGet(String username, JsonCallback<BaseModel<VerifyCode>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("username", username);
        OkGo.<BaseModel<VerifyCode>>post("http://api.example:8088/public/v2/appUserApi/Code/send_register").tag(tag).params(params).execute(callback);
    }

    /**
     * All five fields go into the map unconditionally. An empty or null invitation code is sent as
     * given, since this method neither drops nor checks any field.
     */
    public void register(String username, String password, String code, String codeId, String invitationCode, JsonCallback<BaseModel<Void>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("username", username);
        params.put("password", password);
        params.put("code", code);
        params.put("code_id", codeId);
        params.put("invitation_code", invitationCode);
        OkGo.<BaseModel<Void>>post("http://api.example:8088/public/v2/appUserApi/Client/register").tag(tag).params(params).execute(callback);
    }

    /**
     * Same shape as codeRegisterGet but for the forgot-password flow. codeVerify and passwordReset
     * both send the code and code_id pair that goes with it.
     */
    public void codePwdGet(String username, JsonCallback<BaseModel<VerifyCode>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("username", username);
        OkGo.<BaseModel<VerifyCode>>post("http://api.example:8088/public/v2/appUserApi/Code/send_forget").tag(tag).params(params).execute(callback);
    }

    /**
     * Checks a forgot-password code for username. The payload type is Void, so the caller learns
     * the outcome only from the BaseModel wrapper.
     */
    public void codeVerify(String username, String code, String codeId, JsonCallback<BaseModel<Void>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("username", username);
        params.put("code", code);
        params.put("code_id", codeId);
        OkGo.<BaseModel<Void>>post("http://api.example:8088/public/v2/appUserApi/Code/verify_forget").tag(tag).params(params).execute(callback);
    }

    /**
     * Sends neither username nor token, so the request is tied to an account only through the code
     * and code_id pair.
     */
    public void passwordReset(String password, String code, String codeId, JsonCallback<BaseModel<Void>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("password", password);
        params.put("code", code);
        params.put("code_id", codeId);
        OkGo.<BaseModel<Void>>post("http://api.example:8088/public/v2/appUserApi/Client/reset_password").tag(tag).params(params).execute(callback);
    }

    /**
     * The reply is a plain ArrayList of TypeModel rather than a paged ListModel, and the token key
     * is sent empty.
     */
    public void shortVideoType(JsonCallback<BaseModel<ArrayList<TypeModel>>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", "");
        OkGo.<BaseModel<ArrayList<TypeModel>>>post("http://api.example:8088/public/v2/appUserApi/ShortVideo/type").tag(tag).params(params).execute(callback);
    }

    /**
     * Six filter keys plus page go out on every call. The map is filled unconditionally, so an
     * unused filter is sent as an empty or null value rather than left out.
     */
    public void shortVideoList(String token, String typeId, String musicId, String keyword, String city, String page, JsonCallback<BaseModel<ListModel<ShortVideo>>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("type_id", typeId);
        params.put("music_id", musicId);
        params.put("keyword", keyword);
        params.put("city", city);
        params.put("page", page);
        OkGo.<BaseModel<ListModel<ShortVideo>>>post("http://api.example:8088/public/v2/appUserApi/ShortVideo/list").tag(tag).params(params).execute(callback);
    }

    /**
     * Pages through one other client's short videos by client_id. myShortVideoList sends only
     * token and page instead.
     */
    public void clientVideoList(String token, String clientId, String page, JsonCallback<BaseModel<ListModel<ShortVideo>>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("client_id", clientId);
        params.put("page", page);
        OkGo.<BaseModel<ListModel<ShortVideo>>>post("http://api.example:8088/public/v2/appUserApi/ShortVideo/otherlist").tag(tag).params(params).execute(callback);
    }

    /**
     * Sends only token and page, posted to the ShortVideo love-list path. videoLoveAdd and
     * videoLoveRemove post to the matching love paths.
     */
    public void myLoveVideoList(String token, String page, JsonCallback<BaseModel<ListModel<ShortVideo>>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("page", page);
        OkGo.<BaseModel<ListModel<ShortVideo>>>post("http://api.example:8088/public/v2/appUserApi/ShortVideo/love_list").tag(tag).params(params).execute(callback);
    }

    /**
     * Sends only token and page to the ShortVideo mylist path, with no client_id, unlike
     * clientVideoList.
     */
    public void myShortVideoList(String token, String page, JsonCallback<BaseModel<ListModel<ShortVideo>>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("page", page);
        OkGo.<BaseModel<ListModel<ShortVideo>>>post("http://api.example:8088/public/v2/appUserApi/ShortVideo/mylist").tag(tag).params(params).execute(callback);
    }

    /**
     * The same empty-token request as shortVideoType but on the Video path. The reply is also a
     * plain ArrayList; mediaAdd is the method that later sends a type_id for this section.
     */
    public void mediaType(JsonCallback<BaseModel<ArrayList<TypeModel>>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", "");
        OkGo.<BaseModel<ArrayList<TypeModel>>>post("http://api.example:8088/public/v2/appUserApi/Video/type").tag(tag).params(params).execute(callback);
    }

    /**
     * Empty-token type lookup on the Topic path. Like shortVideoType, it expects an ArrayList
     * rather than a ListModel.
     */
    public void blogType(JsonCallback<BaseModel<ArrayList<TypeModel>>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", "");
        OkGo.<BaseModel<ArrayList<TypeModel>>>post("http://api.example:8088/public/v2/appUserApi/Topic/type").tag(tag).params(params).execute(callback);
    }

    /**
     * The keys are put in a different order from the parameters (keyword before page). This has no
     * effect, because a HashMap keeps no order and the server receives the same set of fields.
     */
    public void blogList(String token, String typeId, String city, String page, String keyword, JsonCallback<BaseModel<ListModel<Blog>>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("type_id", typeId);
        params.put("city", city);
        params.put("keyword", keyword);
        params.put("page", page);
        OkGo.<BaseModel<ListModel<Blog>>>post("http://api.example:8088/public/v2/appUserApi/Topic/list").tag(tag).params(params).execute(callback);
    }

    /**
     * Sends a single id. The matching remove call, clientFocusRemove, takes an ids string instead.
     */
    public void clientFocusAdd(String token, String id, JsonCallback<BaseModel<Void>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("id", id);
        OkGo.<BaseModel<Void>>post("http://api.example:8088/public/v2/appUserApi/Client/focus").tag(tag).params(params).execute(callback);
    }

    /**
     * Sends ids rather than id, so one string can name several clients. This method neither builds
     * that string nor checks its format.
     */
    public void clientFocusRemove(String token, String ids, JsonCallback<BaseModel<Void>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("ids", ids);
        OkGo.<BaseModel<Void>>post("http://api.example:8088/public/v2/appUserApi/Client/focusRemove").tag(tag).params(params).execute(callback);
    }

    /**
     * Pages through the comments on one topic, keyed by topic_id. The replies under each comment
     * come from blogReplyList.
     */
    public void blogCommentList(String token, String topicId, String page, JsonCallback<BaseModel<ListModel<Comment>>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("topic_id", topicId);
        params.put("page", page);
        OkGo.<BaseModel<ListModel<Comment>>>post("http://api.example:8088/public/v2/appUserApi/TopicComment/list").tag(tag).params(params).execute(callback);
    }

    /**
     * Pages through the replies under one comment_id. The payload is Reply rather than Comment,
     * matching videoReplyList on the video side.
     */
    public void blogReplyList(String token, String commentId, String page, JsonCallback<BaseModel<ListModel<Reply>>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("comment_id", commentId);
        params.put("page", page);
        OkGo.<BaseModel<ListModel<Reply>>>post("http://api.example:8088/public/v2/appUserApi/TopicReply/list").tag(tag).params(params).execute(callback);
    }

    /**
     * Posts comment_id to the TopicComment top path. blogCommentGoodRemove sends the same key to
     * the topRemove path.
     */
    public void blogCommentGoodAdd(String token, String commentId, JsonCallback<BaseModel<Void>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("comment_id", commentId);
        OkGo.<BaseModel<Void>>post("http://api.example:8088/public/v2/appUserApi/TopicComment/top").tag(tag).params(params).execute(callback);
    }

    /**
     * Counterpart of blogCommentGoodAdd: the same token and comment_id, posted to topRemove.
     */
    public void blogCommentGoodRemove(String token, String commentId, JsonCallback<BaseModel<Void>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("comment_id", commentId);
        OkGo.<BaseModel<Void>>post("http://api.example:8088/public/v2/appUserApi/TopicComment/topRemove").tag(tag).params(params).execute(callback);
    }

    /**
     * Deletes by comment_id. The Void payload means only the BaseModel status comes back.
     */
    public void blogCommentRemove(String token, String commentId, JsonCallback<BaseModel<Void>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("comment_id", commentId);
        OkGo.<BaseModel<Void>>post("http://api.example:8088/public/v2/appUserApi/TopicComment/delete").tag(tag).params(params).execute(callback);
    }

    /**
     * Sends one topic id to the love path. Removal goes through blogLoveRemove, which takes an ids
     * string.
     */
    public void blogLoveAdd(String token, String id, JsonCallback<BaseModel<Void>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("id", id);
        OkGo.<BaseModel<Void>>post("http://api.example:8088/public/v2/appUserApi/Topic/love").tag(tag).params(params).execute(callback);
    }

    /**
     * Takes ids, so several topics may be named in one string. The separator and format are left
     * entirely to the caller.
     */
    public void blogLoveRemove(String token, String ids, JsonCallback<BaseModel<Void>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("ids", ids);
        OkGo.<BaseModel<Void>>post("http://api.example:8088/public/v2/appUserApi/Topic/loveRemove").tag(tag).params(params).execute(callback);
    }

    /**
     * Deletes one reply by reply_id. Deleting the parent comment uses blogCommentRemove with
     * comment_id instead.
     */
    public void blogReplyRemove(String token, String replyId, JsonCallback<BaseModel<Void>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("reply_id", replyId);
        OkGo.<BaseModel<Void>>post("http://api.example:8088/public/v2/appUserApi/TopicReply/delete").tag(tag).params(params).execute(callback);
    }

    /**
     * Reply-level counterpart of blogCommentGoodAdd, keyed by reply_id instead of comment_id.
     */
    public void blogReplyGoodAdd(String token, String replyId, JsonCallback<BaseModel<Void>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("reply_id", replyId);
        OkGo.<BaseModel<Void>>post("http://api.example:8088/public/v2/appUserApi/TopicReply/top").tag(tag).params(params).execute(callback);
    }

    /**
     * Same keys as blogReplyGoodAdd, posted to the TopicReply topRemove path.
     */
    public void blogReplyGoodRemove(String token, String replyId, JsonCallback<BaseModel<Void>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("reply_id", replyId);
        OkGo.<BaseModel<Void>>post("http://api.example:8088/public/v2/appUserApi/TopicReply/topRemove").tag(tag).params(params).execute(callback);
    }

    /**
     * Creates a top-level comment on topic_id. content is sent exactly as passed, with no trimming
     * or length check.
     */
    public void blogCommentAdd(String token, String topicId, String content, JsonCallback<BaseModel<Void>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("topic_id", topicId);
        params.put("content", content);
        OkGo.<BaseModel<Void>>post("http://api.example:8088/public/v2/appUserApi/TopicComment/add").tag(tag).params(params).execute(callback);
    }

    /**
     * Puts at_client_id and reply_id into the map unconditionally, so this method makes no
     * distinction between replying to a comment and replying to a reply. The caller decides what
     * those two values hold.
     */
    public void blogReplyAdd(String token, String commentId, String content, String atClientId, String replyId, JsonCallback<BaseModel<Void>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("comment_id", commentId);
        params.put("content", content);
        params.put("at_client_id", atClientId);
        params.put("reply_id", replyId);
        OkGo.<BaseModel<Void>>post("http://api.example:8088/public/v2/appUserApi/TopicReply/add").tag(tag).params(params).execute(callback);
    }

    /**
     * Sends all nine profile fields on every call, not only the changed ones. A caller editing
     * just the nickname must still pass values for the other eight, because nothing here fills
     * them from the current profile.
     */
    public void myInfoEdit(String token, String avatar, String selfSign, String nickname, String sex, String birthday, String constellation, String city, String isAgreeSign, JsonCallback<BaseModel<Void>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("avatar", avatar);
        params.put("self_sign", selfSign);
        params.put("nickname", nickname);
        params.put("sex", sex);
        params.put("birthday", birthday);
        params.put("constellation", constellation);
        params.put("city", city);
        params.put("is_agree_sign", isAgreeSign);
        OkGo.<BaseModel<Void>>post("http://api.example:8088/public/v2/appUserApi/Client/update").tag(tag).params(params).execute(callback);
    }

    /**
     * Asks for upload authorization for one file_name and returns an ImageUploadAuth. No file
     * bytes are sent in this request.
     */
    public void imageUploadAuthGet(String token, String fileName, JsonCallback<BaseModel<ImageUploadAuth>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("file_name", fileName);
        OkGo.<BaseModel<ImageUploadAuth>>post("http://api.example:8088/public/v2/appUserApi/AliUpload/image_auth").tag(tag).params(params).execute(callback);
    }

    /**
     * Empty-token lookup whose payload is a CityListModel, not a ListModel like the paged lists.
     */
    public void cityList(JsonCallback<BaseModel<CityListModel>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", "");
        OkGo.<BaseModel<CityListModel>>post("http://api.example:8088/public/v2/appUserApi/Sys/city_list").tag(tag).params(params).execute(callback);
    }

    /**
     * Empty-token WebDto request on the Sys introduction path, the same shape as agreementGet.
     */
    public void aboutUs(JsonCallback<BaseModel<WebDto>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", "");
        OkGo.<BaseModel<WebDto>>post("http://api.example:8088/public/v2/appUserApi/Sys/introduction").tag(tag).params(params).execute(callback);
    }

    /**
     * Empty-token WebDto request on the Sys contactUs path.
     */
    public void contactUs(JsonCallback<BaseModel<WebDto>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", "");
        OkGo.<BaseModel<WebDto>>post("http://api.example:8088/public/v2/appUserApi/Sys/contactUs").tag(tag).params(params).execute(callback);
    }

    /**
     * Sends feedback content with the token. No emptiness or length check happens before the
     * request goes out.
     */
    public void adviceAdd(String token, String content, JsonCallback<BaseModel<Void>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("content", content);
        OkGo.<BaseModel<Void>>post("http://api.example:8088/public/v2/appUserApi/ClientFeedback/add").tag(tag).params(params).execute(callback);
    }

    /**
     * Unlike passwordReset, this needs the token and the old password and sends no verification
     * code. Both passwords go out as plain form fields.
     */
    public void passwordChange(String token, String oldPassword, String newPassword, JsonCallback<BaseModel<Void>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("old_password", oldPassword);
        params.put("new_password", newPassword);
        OkGo.<BaseModel<Void>>post("http://api.example:8088/public/v2/appUserApi/Client/modify_password").tag(tag).params(params).execute(callback);
    }

    /**
     * Video counterpart of blogCommentList: short_video_id takes the place of topic_id.
     */
    public void videoCommentList(String token, String shortVideoId, String page, JsonCallback<BaseModel<ListModel<Comment>>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("short_video_id", shortVideoId);
        params.put("page", page);
        OkGo.<BaseModel<ListModel<Comment>>>post("http://api.example:8088/public/v2/appUserApi/ShortVideoComment/list").tag(tag).params(params).execute(callback);
    }

    /**
     * Same three keys as blogReplyList, posted to the ShortVideoReply list path.
     */
    public void videoReplyList(String token, String commentId, String page, JsonCallback<BaseModel<ListModel<Reply>>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("comment_id", commentId);
        params.put("page", page);
        OkGo.<BaseModel<ListModel<Reply>>>post("http://api.example:8088/public/v2/appUserApi/ShortVideoReply/list").tag(tag).params(params).execute(callback);
    }

    /**
     * Same shape as blogCommentAdd, with short_video_id in place of topic_id.
     */
    public void videoCommentAdd(String token, String shortVideoId, String content, JsonCallback<BaseModel<Void>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("short_video_id", shortVideoId);
        params.put("content", content);
        OkGo.<BaseModel<Void>>post("http://api.example:8088/public/v2/appUserApi/ShortVideoComment/add").tag(tag).params(params).execute(callback);
    }

    /**
     * Same five keys as blogReplyAdd; at_client_id and reply_id are again always present.
     */
    public void videoReplyAdd(String token, String commentId, String content, String atClientId, String replyId, JsonCallback<BaseModel<Void>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("comment_id", commentId);
        params.put("content", content);
        params.put("at_client_id", atClientId);
        params.put("reply_id", replyId);
        OkGo.<BaseModel<Void>>post("http://api.example:8088/public/v2/appUserApi/ShortVideoReply/add").tag(tag).params(params).execute(callback);
    }

    /**
     * Video counterpart of blogCommentRemove, keyed by comment_id.
     */
    public void videoCommentRemove(String token, String commentId, JsonCallback<BaseModel<Void>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("comment_id", commentId);
        OkGo.<BaseModel<Void>>post("http://api.example:8088/public/v2/appUserApi/ShortVideoComment/delete").tag(tag).params(params).execute(callback);
    }

    /**
     * Video counterpart of blogCommentGoodAdd, posting comment_id to the ShortVideoComment top
     * path.
     */
    public void videoCommentGoodAdd(String token, String commentId, JsonCallback<BaseModel<Void>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("comment_id", commentId);
        OkGo.<BaseModel<Void>>post("http://api.example:8088/public/v2/appUserApi/ShortVideoComment/top").tag(tag).params(params).execute(callback);
    }

    /**
     * Same keys as videoCommentGoodAdd, posted to the ShortVideoComment topRemove path.
     */
    public void videoCommentGoodRemove(String token, String commentId, JsonCallback<BaseModel<Void>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("comment_id", commentId);
        OkGo.<BaseModel<Void>>post("http://api.example:8088/public/v2/appUserApi/ShortVideoComment/topRemove").tag(tag).params(params).execute(callback);
    }

    /**
     * Reply-level version of videoCommentGoodAdd, keyed by reply_id.
     */
    public void videoReplyGoodAdd(String token, String replyId, JsonCallback<BaseModel<Void>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("reply_id", replyId);
        OkGo.<BaseModel<Void>>post("http://api.example:8088/public/v2/appUserApi/ShortVideoReply/top").tag(tag).params(params).execute(callback);
    }

    /**
     * Same keys as videoReplyGoodAdd, posted to the ShortVideoReply topRemove path.
     */
    public void videoReplyGoodRemove(String token, String replyId, JsonCallback<BaseModel<Void>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("reply_id", replyId);
        OkGo.<BaseModel<Void>>post("http://api.example:8088/public/v2/appUserApi/ShortVideoReply/topRemove").tag(tag).params(params).execute(callback);
    }

    /**
     * Deletes one video reply by reply_id; deleting the parent comment uses videoCommentRemove.
     */
    public void videoReplyRemove(String token, String replyId, JsonCallback<BaseModel<Void>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("reply_id", replyId);
        OkGo.<BaseModel<Void>>post("http://api.example:8088/public/v2/appUserApi/ShortVideoReply/delete").tag(tag).params(params).execute(callback);
    }

    /**
     * Loads another client by id, together with the caller's token, and parses the result as a
     * ClientDto rather than the User that myInfoGet returns.
     */
    public void clientGet(String token, String id, JsonCallback<BaseModel<ClientDto>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("id", id);
        OkGo.<BaseModel<ClientDto>>post("http://api.example:8088/public/v2/appUserApi/Client/other").tag(tag).params(params).execute(callback);
    }

    /**
     * Hard-codes type_id to the string "0" whatever the caller wants, the same fixed value
     * myBlogList sends, so this method offers no type filter.
     */
    public void clientBlogList(String token, String clientId, String page, JsonCallback<BaseModel<ListModel<Blog>>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("type_id", "0");
        params.put("client_id", clientId);
        params.put("page", page);
        OkGo.<BaseModel<ListModel<Blog>>>post("http://api.example:8088/public/v2/appUserApi/Topic/otherlist").tag(tag).params(params).execute(callback);
    }

    /**
     * Loads one shop by id as a Shop. The token is sent too, as with serviceGet.
     */
    public void shopGet(String token, String id, JsonCallback<BaseModel<Shop>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("id", id);
        OkGo.<BaseModel<Shop>>post("http://api.example:8088/public/v2/appUserApi/Shop/info").tag(tag).params(params).execute(callback);
    }

    /**
     * The four flags is_recommend, is_new, order_sell and order_price go out as given strings, and
     * their accepted values are not checked here. serviceProjectList sends the identical set for
     * services.
     */
    public void shopGoodsList(String token, String shopId, String isRecommend, String isNew, String orderSell, String orderPrice, String page, JsonCallback<BaseModel<ListModel<ShopGoods>>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("shop_id", shopId);
        params.put("is_recommend", isRecommend);
        params.put("is_new", isNew);
        params.put("order_sell", orderSell);
        params.put("order_price", orderPrice);
        params.put("page", page);
        OkGo.<BaseModel<ListModel<ShopGoods>>>post("http://api.example:8088/public/v2/appUserApi/Shop/product_list").tag(tag).params(params).execute(callback);
    }

    /**
     * Sends a single shop id to the Shop focus path. shopFocusRemove takes an ids string instead.
     */
    public void shopFocusAdd(String token, String id, JsonCallback<BaseModel<Void>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("id", id);
        OkGo.<BaseModel<Void>>post("http://api.example:8088/public/v2/appUserApi/Shop/focus").tag(tag).params(params).execute(callback);
    }

    /**
     * Service counterpart of shopFocusAdd, posting a single id to the Service focus path.
     */
    public void serviceFocusAdd(String token, String id, JsonCallback<BaseModel<Void>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("id", id);
        OkGo.<BaseModel<Void>>post("http://api.example:8088/public/v2/appUserApi/Service/focus").tag(tag).params(params).execute(callback);
    }

    /**
     * Sends ids, so several shops can be named in one string whose format the caller builds.
     */
    public void shopFocusRemove(String token, String ids, JsonCallback<BaseModel<Void>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("ids", ids);
        OkGo.<BaseModel<Void>>post("http://api.example:8088/public/v2/appUserApi/Shop/focusRemove").tag(tag).params(params).execute(callback);
    }

    /**
     * Service counterpart of shopFocusRemove, also taking an ids string.
     */
    public void serviceFocusRemove(String token, String ids, JsonCallback<BaseModel<Void>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("ids", ids);
        OkGo.<BaseModel<Void>>post("http://api.example:8088/public/v2/appUserApi/Service/focusRemove").tag(tag).params(params).execute(callback);
    }

    /**
     * Loads one service by id as a Service; its list of projects comes from serviceProjectList.
     */
    public void serviceGet(String token, String id, JsonCallback<BaseModel<Service>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("id", id);
        OkGo.<BaseModel<Service>>post("http://api.example:8088/public/v2/appUserApi/Service/info").tag(tag).params(params).execute(callback);
    }

    /**
     * Same four flag keys as shopGoodsList, but with service_id, and it expects ServiceProject
     * entries.
     */
    public void serviceProjectList(String token, String serviceId, String isRecommend, String isNew, String orderSell, String orderPrice, String page, JsonCallback<BaseModel<ListModel<ServiceProject>>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("service_id", serviceId);
        params.put("is_recommend", isRecommend);
        params.put("is_new", isNew);
        params.put("order_sell", orderSell);
        params.put("order_price", orderPrice);
        params.put("page", page);
        OkGo.<BaseModel<ListModel<ServiceProject>>>post("http://api.example:8088/public/v2/appUserApi/Service/project_list").tag(tag).params(params).execute(callback);
    }

    /**
     * Sends no parameters and expects a ListModel of FirstSort from the ShopCategory list path.
     * goodsSort1stGet instead hits the first path and expects TypeModel.
     */
    public void goodsSortGet(JsonCallback<BaseModel<ListModel<FirstSort>>> callback) {
        OkGo.<BaseModel<ListModel<FirstSort>>>post("http://api.example:8088/public/v2/appUserApi/ShopCategory/list").tag(tag).execute(callback);
    }

    /**
     * Service counterpart of goodsSortGet, with no parameters and FirstSort entries.
     */
    public void projectSortGet(JsonCallback<BaseModel<ListModel<FirstSort>>> callback) {
        OkGo.<BaseModel<ListModel<FirstSort>>>post("http://api.example:8088/public/v2/appUserApi/ServiceCategory/list").tag(tag).execute(callback);
    }

    /**
     * Shares the Product list path with goodsSearchList but sends city and category_id instead of
     * keyword. Which keys are present is the only difference between the two requests.
     */
    public void goodsNormalList(String city, String categoryId, String page, JsonCallback<BaseModel<ListModel<ShopGoods>>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("city", city);
        params.put("category_id", categoryId);
        params.put("page", page);
        OkGo.<BaseModel<ListModel<ShopGoods>>>post("http://api.example:8088/public/v2/appUserApi/Product/list").tag(tag).params(params).execute(callback);
    }

    /**
     * Page-only request on the Product new-list path, with the same shape as goodsCheapList.
     */
    public void goodsRecList(String page, JsonCallback<BaseModel<ListModel<ShopGoods>>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("page", page);
        OkGo.<BaseModel<ListModel<ShopGoods>>>post("http://api.example:8088/public/v2/appUserApi/Product/new_list").tag(tag).params(params).execute(callback);
    }

    /**
     * Page-only request on the Product hot-list path.
     */
    public void goodsHotList(String page, JsonCallback<BaseModel<ListModel<ShopGoods>>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("page", page);
        OkGo.<BaseModel<ListModel<ShopGoods>>>post("http://api.example:8088/public/v2/appUserApi/Product/hot_list").tag(tag).params(params).execute(callback);
    }

    /**
     * Shares the Project list path with projectSearchList and sends city and category_id where
     * that method sends keyword.
     */
    public void projectNormalList(String city, String categoryId, String page, JsonCallback<BaseModel<ListModel<ServiceProject>>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("city", city);
        params.put("category_id", categoryId);
        params.put("page", page);
        OkGo.<BaseModel<ListModel<ServiceProject>>>post("http://api.example:8088/public/v2/appUserApi/Project/list").tag(tag).params(params).execute(callback);
    }

    /**
     * Searches shops by keyword alone. serviceList also sends lng and lat, and both methods parse
     * into SettledDto.
     */
    public void shopList(String keyword, String page, JsonCallback<BaseModel<ListModel<SettledDto>>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("keyword", keyword);
        params.put("page", page);
        OkGo.<BaseModel<ListModel<SettledDto>>>post("http://api.example:8088/public/v2/appUserApi/Shop/list").tag(tag).params(params).execute(callback);
    }

    /**
     * lng and lat go out as the strings the caller formed, with no numeric conversion or rounding
     * here; for example, "116.40" stays "116.40".
     */
    public void serviceList(String keyword, String lng, String lat, String page, JsonCallback<BaseModel<ListModel<SettledDto>>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("keyword", keyword);
        params.put("lng", lng);
        params.put("lat", lat);
        params.put("page", page);
        OkGo.<BaseModel<ListModel<SettledDto>>>post("http://api.example:8088/public/v2/appUserApi/Service/list").tag(tag).params(params).execute(callback);
    }

    /**
     * Loads a product by id as a GoodsDetail from the Product info path. goodsInfoGet posts to the
     * Product detail path and expects GoodsInfo instead.
     */
    public void goodsDetailGet(String token, String id, JsonCallback<BaseModel<GoodsDetail>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("id", id);
        OkGo.<BaseModel<GoodsDetail>>post("http://api.example:8088/public/v2/appUserApi/Product/info").tag(tag).params(params).execute(callback);
    }

    /**
     * Sends a single product id to the love path. productLoveRemove takes an ids string.
     */
    public void productLoveAdd(String token, String id, JsonCallback<BaseModel<Void>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("id", id);
        OkGo.<BaseModel<Void>>post("http://api.example:8088/public/v2/appUserApi/Product/love").tag(tag).params(params).execute(callback);
    }

    /**
     * Takes ids so that several products can be named in one string; the format is not enforced
     * here.
     */
    public void productLoveRemove(String token, String ids, JsonCallback<BaseModel<Void>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("ids", ids);
        OkGo.<BaseModel<Void>>post("http://api.example:8088/public/v2/appUserApi/Product/loveRemove").tag(tag).params(params).execute(callback);
    }

    /**
     * Sends no token. Comments are selected by sku_id with a type filter and page, and
     * projectCommentList is identical apart from its path.
     */
    public void goodsCommentList(String skuId, String type, String page, JsonCallback<BaseModel<CommentModel>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("sku_id", skuId);
        params.put("type", type);
        params.put("page", page);
        OkGo.<BaseModel<CommentModel>>post("http://api.example:8088/public/v2/appUserApi/ProductComment/list").tag(tag).params(params).execute(callback);
    }

    /**
     * Same keys as goodsCommentList, posted to the ProjectComment list path, with the same
     * CommentModel payload.
     */
    public void projectCommentList(String skuId, String type, String page, JsonCallback<BaseModel<CommentModel>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("sku_id", skuId);
        params.put("type", type);
        params.put("page", page);
        OkGo.<BaseModel<CommentModel>>post("http://api.example:8088/public/v2/appUserApi/ProjectComment/list").tag(tag).params(params).execute(callback);
    }

    /**
     * sku_ids and buy_nums are each one string describing several SKUs. Nothing here counts or
     * matches their entries, so a mismatch between the two reaches the server unchanged.
     */
    public void goodsAddCart(String token, String skuIds, String buyNums, JsonCallback<BaseModel<Void>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("sku_ids", skuIds);
        params.put("buy_nums", buyNums);
        OkGo.<BaseModel<Void>>post("http://api.example:8088/public/v2/appUserApi/ShopCart/add").tag(tag).params(params).execute(callback);
    }

    /**
     * Sends only the token, with no page key, so the whole cart comes back at once as CartShop
     * groups.
     */
    public void goodsCartList(String token, JsonCallback<BaseModel<ListModel<CartShop>>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        OkGo.<BaseModel<ListModel<CartShop>>>post("http://api.example:8088/public/v2/appUserApi/ShopCart/list").tag(tag).params(params).execute(callback);
    }

    /**
     * Sends one sku_id to the reduce path. goodsAddCart is the call in this class that sends
     * buy_nums.
     */
    public void goodsCountReduce(String token, String skuId, JsonCallback<BaseModel<Void>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("sku_id", skuId);
        OkGo.<BaseModel<Void>>post("http://api.example:8088/public/v2/appUserApi/ShopCart/reduce").tag(tag).params(params).execute(callback);
    }

    /**
     * Returns a GoodsSpec for one cart sku_id. goodsCartUpdate is the call that later sends an
     * old_sku_id and new_sku_id pair.
     */
    public void goodsCartSpecGet(String token, String skuId, JsonCallback<BaseModel<GoodsSpec>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("sku_id", skuId);
        OkGo.<BaseModel<GoodsSpec>>post("http://api.example:8088/public/v2/appUserApi/ShopCart/info").tag(tag).params(params).execute(callback);
    }

    /**
     * Sends both the old and the new sku_id in a single call, so swapping a cart line's spec is
     * one request rather than a delete followed by an add.
     */
    public void goodsCartUpdate(String token, String oldSkuId, String newSkuId, JsonCallback<BaseModel<Void>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("old_sku_id", oldSkuId);
        params.put("new_sku_id", newSkuId);
        OkGo.<BaseModel<Void>>post("http://api.example:8088/public/v2/appUserApi/ShopCart/update").tag(tag).params(params).execute(callback);
    }

    /**
     * Takes sku_ids, so one string can name several cart lines to delete.
     */
    public void goodsCartDelete(String token, String skuIds, JsonCallback<BaseModel<Void>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("sku_ids", skuIds);
        OkGo.<BaseModel<Void>>post("http://api.example:8088/public/v2/appUserApi/ShopCart/delete").tag(tag).params(params).execute(callback);
    }

    /**
     * Unlike goodsDetailGet, this also sends lat and lng alongside the id, both as
     * caller-formatted strings.
     */
    public void projectDetailGet(String token, String id, String lat, String lng, JsonCallback<BaseModel<ProjectDetail>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("id", id);
        params.put("lat", lat);
        params.put("lng", lng);
        OkGo.<BaseModel<ProjectDetail>>post("http://api.example:8088/public/v2/appUserApi/Project/info").tag(tag).params(params).execute(callback);
    }

    /**
     * Service-cart counterpart of goodsAddCart: the same unchecked sku_ids and buy_nums strings,
     * posted to the ServiceCart add path.
     */
    public void projectAddCart(String token, String skuIds, String buyNums, JsonCallback<BaseModel<Void>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("sku_ids", skuIds);
        params.put("buy_nums", buyNums);
        OkGo.<BaseModel<Void>>post("http://api.example:8088/public/v2/appUserApi/ServiceCart/add").tag(tag).params(params).execute(callback);
    }

    /**
     * Sends a single project id to the Project love path; removal takes ids.
     */
    public void projectLoveAdd(String token, String id, JsonCallback<BaseModel<Void>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("id", id);
        OkGo.<BaseModel<Void>>post("http://api.example:8088/public/v2/appUserApi/Project/love").tag(tag).params(params).execute(callback);
    }

    /**
     * Takes ids, so several projects can be named in one string.
     */
    public void projectLoveRemove(String token, String ids, JsonCallback<BaseModel<Void>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("ids", ids);
        OkGo.<BaseModel<Void>>post("http://api.example:8088/public/v2/appUserApi/Project/loveRemove").tag(tag).params(params).execute(callback);
    }

    /**
     * Sends only the token and returns every service-cart group as CartService, with no paging.
     */
    public void projectCartList(String token, JsonCallback<BaseModel<ListModel<CartService>>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        OkGo.<BaseModel<ListModel<CartService>>>post("http://api.example:8088/public/v2/appUserApi/ServiceCart/list").tag(tag).params(params).execute(callback);
    }

    /**
     * Service-cart version of goodsCountReduce, keyed by one sku_id.
     */
    public void projectCountReduce(String token, String skuId, JsonCallback<BaseModel<Void>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("sku_id", skuId);
        OkGo.<BaseModel<Void>>post("http://api.example:8088/public/v2/appUserApi/ServiceCart/reduce").tag(tag).params(params).execute(callback);
    }

    /**
     * Returns a ProjectSpec for one service-cart sku_id, the counterpart of goodsCartSpecGet.
     */
    public void projectCartSpecGet(String token, String skuId, JsonCallback<BaseModel<ProjectSpec>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("sku_id", skuId);
        OkGo.<BaseModel<ProjectSpec>>post("http://api.example:8088/public/v2/appUserApi/ServiceCart/info").tag(tag).params(params).execute(callback);
    }

    /**
     * Sends old_sku_id and new_sku_id together, like goodsCartUpdate, to the ServiceCart update
     * path.
     */
    public void projectCartUpdate(String token, String oldSkuId, String newSkuId, JsonCallback<BaseModel<Void>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("old_sku_id", oldSkuId);
        params.put("new_sku_id", newSkuId);
        OkGo.<BaseModel<Void>>post("http://api.example:8088/public/v2/appUserApi/ServiceCart/update").tag(tag).params(params).execute(callback);
    }

    /**
     * Takes sku_ids, so one string may name several service-cart lines.
     */
    public void projectCartDelete(String token, String skuIds, JsonCallback<BaseModel<Void>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("sku_ids", skuIds);
        OkGo.<BaseModel<Void>>post("http://api.example:8088/public/v2/appUserApi/ServiceCart/delete").tag(tag).params(params).execute(callback);
    }

    /**
     * Sends a single short video id to the love path.
     */
    public void videoLoveAdd(String token, String id, JsonCallback<BaseModel<Void>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("id", id);
        OkGo.<BaseModel<Void>>post("http://api.example:8088/public/v2/appUserApi/ShortVideo/love").tag(tag).params(params).execute(callback);
    }

    /**
     * Takes ids; myLoveVideoList posts to the love-list path on the same ShortVideo group.
     */
    public void videoLoveRemove(String token, String ids, JsonCallback<BaseModel<Void>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("ids", ids);
        OkGo.<BaseModel<Void>>post("http://api.example:8088/public/v2/appUserApi/ShortVideo/loveRemove").tag(tag).params(params).execute(callback);
    }

    /**
     * Sends no parameters; the payload is a ListModel of plain Strings rather than a model type.
     */
    public void hotKeywordGet(JsonCallback<BaseModel<ListModel<String>>> callback) {
        OkGo.<BaseModel<ListModel<String>>>post("http://api.example:8088/public/v2/appUserApi/Sys/keyword").tag(tag).execute(callback);
    }

    /**
     * Same Product list path as goodsNormalList but with keyword and page only. Because the map
     * holds only what each method puts in it, no city or category_id reaches the server from this
     * call.
     */
    public void goodsSearchList(String keyword, String page, JsonCallback<BaseModel<ListModel<ShopGoods>>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("keyword", keyword);
        params.put("page", page);
        OkGo.<BaseModel<ListModel<ShopGoods>>>post("http://api.example:8088/public/v2/appUserApi/Product/list").tag(tag).params(params).execute(callback);
    }

    /**
     * Keyword search on the same Project list path as projectNormalList, without city or
     * category_id.
     */
    public void projectSearchList(String keyword, String page, JsonCallback<BaseModel<ListModel<ServiceProject>>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("keyword", keyword);
        params.put("page", page);
        OkGo.<BaseModel<ListModel<ServiceProject>>>post("http://api.example:8088/public/v2/appUserApi/Project/list").tag(tag).params(params).execute(callback);
    }

    /**
     * Pages through followed clients. myFocusShopList and myFocusServiceList parse into the same
     * FocusDto type.
     */
    public void myFocusClientList(String token, String page, JsonCallback<BaseModel<ListModel<FocusDto>>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("page", page);
        OkGo.<BaseModel<ListModel<FocusDto>>>post("http://api.example:8088/public/v2/appUserApi/Client/focus_list").tag(tag).params(params).execute(callback);
    }

    /**
     * Same keys as myFocusClientList, posted to the Shop focus-list path.
     */
    public void myFocusShopList(String token, String page, JsonCallback<BaseModel<ListModel<FocusDto>>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("page", page);
        OkGo.<BaseModel<ListModel<FocusDto>>>post("http://api.example:8088/public/v2/appUserApi/Shop/focus_list").tag(tag).params(params).execute(callback);
    }

    /**
     * Same keys as myFocusClientList, posted to the Service focus-list path.
     */
    public void myFocusServiceList(String token, String page, JsonCallback<BaseModel<ListModel<FocusDto>>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("page", page);
        OkGo.<BaseModel<ListModel<FocusDto>>>post("http://api.example:8088/public/v2/appUserApi/Service/focus_list").tag(tag).params(params).execute(callback);
    }

    /**
     * Pages through the caller's gift records as GiftRecord entries from the Client gift-list
     * path.
     */
    public void myGiftRecordList(String token, String page, JsonCallback<BaseModel<ListModel<GiftRecord>>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("page", page);
        OkGo.<BaseModel<ListModel<GiftRecord>>>post("http://api.example:8088/public/v2/appUserApi/Client/gift_list").tag(tag).params(params).execute(callback);
    }

    /**
     * Pages through fans as FanDto; only token and page are sent.
     */
    public void fansList(String token, String page, JsonCallback<BaseModel<ListModel<FanDto>>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("page", page);
        OkGo.<BaseModel<ListModel<FanDto>>>post("http://api.example:8088/public/v2/appUserApi/Client/fans_list").tag(tag).params(params).execute(callback);
    }

    /**
     * Pages through TopDto entries. myReplyList reuses this type on the Client comment-list path.
     */
    public void myTopList(String token, String page, JsonCallback<BaseModel<ListModel<TopDto>>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("page", page);
        OkGo.<BaseModel<ListModel<TopDto>>>post("http://api.example:8088/public/v2/appUserApi/Client/top_list").tag(tag).params(params).execute(callback);
    }

    /**
     * Takes ids, so several of the caller's videos can be deleted in one request; the string is
     * passed through unchecked.
     */
    public void shortVideoRemove(String token, String ids, JsonCallback<BaseModel<Void>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("ids", ids);
        OkGo.<BaseModel<Void>>post("http://api.example:8088/public/v2/appUserApi/ShortVideo/delete").tag(tag).params(params).execute(callback);
    }

    /**
     * Fixes type_id to "0" and city to an empty string, and neither is a parameter, so callers
     * cannot narrow this list. It posts to the Topic mylist path.
     */
    public void myBlogList(String token, String page, JsonCallback<BaseModel<ListModel<Blog>>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("type_id", "0");
        params.put("city", "");
        params.put("page", page);
        OkGo.<BaseModel<ListModel<Blog>>>post("http://api.example:8088/public/v2/appUserApi/Topic/mylist").tag(tag).params(params).execute(callback);
    }

    /**
     * Takes ids, so several topics can be deleted in one string.
     */
    public void blogRemove(String token, String ids, JsonCallback<BaseModel<Void>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("ids", ids);
        OkGo.<BaseModel<Void>>post("http://api.example:8088/public/v2/appUserApi/Topic/delete").tag(tag).params(params).execute(callback);
    }

    /**
     * Token and page only, posted to the Topic love-list path.
     */
    public void myLoveBlogList(String token, String page, JsonCallback<BaseModel<ListModel<Blog>>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("page", page);
        OkGo.<BaseModel<ListModel<Blog>>>post("http://api.example:8088/public/v2/appUserApi/Topic/love_list").tag(tag).params(params).execute(callback);
    }

    /**
     * Parses the loved products as CollectConsume rather than the ShopGoods that the public
     * product lists use.
     */
    public void myLoveGoodsList(String token, String page, JsonCallback<BaseModel<ListModel<CollectConsume>>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("page", page);
        OkGo.<BaseModel<ListModel<CollectConsume>>>post("http://api.example:8088/public/v2/appUserApi/Product/love_list").tag(tag).params(params).execute(callback);
    }

    /**
     * Project counterpart of myLoveGoodsList, also parsed as CollectConsume.
     */
    public void myLoveProjectList(String token, String page, JsonCallback<BaseModel<ListModel<CollectConsume>>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("page", page);
        OkGo.<BaseModel<ListModel<CollectConsume>>>post("http://api.example:8088/public/v2/appUserApi/Project/love_list").tag(tag).params(params).execute(callback);
    }

    /**
     * Pages through friends as FriendDto, using the same token-and-page shape as fansList.
     */
    public void friendList(String token, String page, JsonCallback<BaseModel<ListModel<FriendDto>>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("page", page);
        OkGo.<BaseModel<ListModel<FriendDto>>>post("http://api.example:8088/public/v2/appUserApi/Client/friend_list").tag(tag).params(params).execute(callback);
    }

    /**
     * Sends only the token and returns a single WalletInfo, not a list.
     */
    public void walletInfoGet(String token, JsonCallback<BaseModel<WalletInfo>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        OkGo.<BaseModel<WalletInfo>>post("http://api.example:8088/public/v2/appUserApi/Client/wallet").tag(tag).params(params).execute(callback);
    }

    /**
     * The amounts travel as strings, so their formatting is whatever the caller passes, for
     * example "10" or "10.00". pay_password goes out as a plain form field with them.
     */
    public void coinExchange(String token, String miCurrency, String transferMoney, String payPassword, JsonCallback<BaseModel<Void>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("mi_currency", miCurrency);
        params.put("transfer_money", transferMoney);
        params.put("pay_password", payPassword);
        OkGo.<BaseModel<Void>>post("http://api.example:8088/public/v2/appUserApi/Client/transfer").tag(tag).params(params).execute(callback);
    }

    /**
     * Pages through recharge records as RechargeDto.
     */
    public void rechargeRecordList(String token, String page, JsonCallback<BaseModel<ListModel<RechargeDto>>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("page", page);
        OkGo.<BaseModel<ListModel<RechargeDto>>>post("http://api.example:8088/public/v2/appUserApi/Client/recharge_list").tag(tag).params(params).execute(callback);
    }

    /**
     * Pages through withdrawal records from the ClientWithdraw list path; withdrawApply posts new
     * requests to the same group.
     */
    public void withdrawRecordList(String token, String page, JsonCallback<BaseModel<ListModel<WithdrawDto>>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("page", page);
        OkGo.<BaseModel<ListModel<WithdrawDto>>>post("http://api.example:8088/public/v2/appUserApi/ClientWithdraw/list").tag(tag).params(params).execute(callback);
    }

    /**
     * Searches places by city and keyword, paged. The payload is the same LocDto type that
     * locNearList uses.
     */
    public void locSearchList(String token, String city, String keyword, String page, JsonCallback<BaseModel<ListModel<LocDto>>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("city", city);
        params.put("keyword", keyword);
        params.put("page", page);
        OkGo.<BaseModel<ListModel<LocDto>>>post("http://api.example:8088/public/v2/appUserApi/Sys/place_list").tag(tag).params(params).execute(callback);
    }

    /**
     * Nearby places by lng and lat strings, paged. The order in which keys are put into the map
     * has no effect on the request.
     */
    public void locNearList(String token, String lng, String lat, String page, JsonCallback<BaseModel<ListModel<LocDto>>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("lng", lng);
        params.put("lat", lat);
        params.put("page", page);
        OkGo.<BaseModel<ListModel<LocDto>>>post("http://api.example:8088/public/v2/appUserApi/Sys/around_list").tag(tag).params(params).execute(callback);
    }

    /**
     * Needs a title as well as a file_name, unlike imageUploadAuthGet, and returns a
     * VideoUploadAuth. shortVideoAdd, mediaAdd, blogAdd and the shop and goods forms send an
     * ali_video_id field.
     */
    public void videoUploadAuthGet(String token, String title, String fileName, JsonCallback<BaseModel<VideoUploadAuth>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("title", title);
        params.put("file_name", fileName);
        OkGo.<BaseModel<VideoUploadAuth>>post("http://api.example:8088/public/v2/appUserApi/AliUpload/video_auth").tag(tag).params(params).execute(callback);
    }

    /**
     * Sends fifteen fields, all of them on every call. The location is split into province, city,
     * district and address beside lng and lat, and duration is a string whose unit is set by the
     * caller.
     */
    public void shortVideoAdd(String token, String typeId, String introduction, String aliVideoId, String cover, String atClientId, String lng, String lat, String province, String city, String district, String address, String visibleType, String musicId, String duration, JsonCallback<BaseModel<Void>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("type_id", typeId);
        params.put("introduction", introduction);
        params.put("ali_video_id", aliVideoId);
        params.put("cover", cover);
        params.put("at_client_id", atClientId);
        params.put("lng", lng);
        params.put("lat", lat);
        params.put("province", province);
        params.put("city", city);
        params.put("district", district);
        params.put("address", address);
        params.put("visible_type", visibleType);
        params.put("music_id", musicId);
        params.put("duration", duration);
        OkGo.<BaseModel<Void>>post("http://api.example:8088/public/v2/appUserApi/ShortVideo/add").tag(tag).params(params).execute(callback);
    }

    /**
     * Posts to the Video add path rather than ShortVideo, with a title in place of introduction
     * and no location or visibility fields.
     */
    public void mediaAdd(String token, String typeId, String musicId, String title, String cover, String aliVideoId, String duration, JsonCallback<BaseModel<Void>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("type_id", typeId);
        params.put("music_id", musicId);
        params.put("title", title);
        params.put("cover", cover);
        params.put("ali_video_id", aliVideoId);
        params.put("duration", duration);
        OkGo.<BaseModel<Void>>post("http://api.example:8088/public/v2/appUserApi/Video/add").tag(tag).params(params).execute(callback);
    }

    /**
     * A video (ali_video_id plus video_cover) and image_urls may all be sent in one call. The
     * method requires none of them, and empty values go out as given.
     */
    public void blogAdd(String token, String typeId, String province, String city, String distinct, String address, String content,
                         String aliVideoId, String videoCover, String musicId, String imageUrls, JsonCallback<BaseModel<Void>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("type_id", typeId);
        params.put("province", province);
        params.put("city", city);
        params.put("distinct", distinct);
        params.put("address", address);
        params.put("content", content);
        params.put("music_id", musicId);
        params.put("ali_video_id", aliVideoId);
        params.put("video_cover", videoCover);
        params.put("image_urls", imageUrls);
        OkGo.<BaseModel<Void>>post("http://api.example:8088/public/v2/appUserApi/Topic/add").tag(tag).params(params).execute(callback);
    }

    /**
     * pay_password is put in the map whatever pay_type is, since this method does not branch on
     * the payment type. The PayResultDto goes to the callback untouched.
     */
    public void rechargePay(String token, String payPrice, String miCurrency, String payType, String payPassword, JsonCallback<BaseModel<PayResultDto>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("pay_price", payPrice);
        params.put("mi_currency", miCurrency);
        params.put("pay_type", payType);
        params.put("pay_password", payPassword);
        OkGo.<BaseModel<PayResultDto>>post("http://api.example:8088/public/v2/appUserApi/Client/rechargeWallet").tag(tag).params(params).execute(callback);
    }

    /**
     * Sends only the token and returns an ApplyCondition. serviceApplyCondition does the same on
     * the Service path.
     */
    public void shopApplyCondition(String token, JsonCallback<BaseModel<ApplyCondition>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        OkGo.<BaseModel<ApplyCondition>>post("http://api.example:8088/public/v2/appUserApi/Shop/readyOpen").tag(tag).params(params).execute(callback);
    }

    /**
     * The ID card and license fields are strings, not file parts, so this request carries no file
     * bodies; anything those strings refer to must already exist before the call.
     */
    public void shopRealNameVerify(String token, String realname, String idNumber, String frontIdCard, String backIdCard,
                                   String businessLicense, JsonCallback<BaseModel<Void>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("realname", realname);
        params.put("id_number", idNumber);
        params.put("front_id_card", frontIdCard);
        params.put("back_id_card", backIdCard);
        params.put("business_license", businessLicense);
        OkGo.<BaseModel<Void>>post("http://api.example:8088/public/v2/appUserApi/Shop/realname").tag(tag).params(params).execute(callback);
    }

    /**
     * Same six keys as shopRealNameVerify, posted to the Service realname path.
     */
    public void serviceRealNameVerify(String token, String realname, String idNumber, String frontIdCard, String backIdCard,
                                      String businessLicense, JsonCallback<BaseModel<Void>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("realname", realname);
        params.put("id_number", idNumber);
        params.put("front_id_card", frontIdCard);
        params.put("back_id_card", backIdCard);
        params.put("business_license", businessLicense);
        OkGo.<BaseModel<Void>>post("http://api.example:8088/public/v2/appUserApi/Service/realname").tag(tag).params(params).execute(callback);
    }

    /**
     * Service counterpart of shopApplyCondition, with the same token-only request and
     * ApplyCondition payload.
     */
    public void serviceApplyCondition(String token, JsonCallback<BaseModel<ApplyCondition>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        OkGo.<BaseModel<ApplyCondition>>post("http://api.example:8088/public/v2/appUserApi/Service/readyOpen").tag(tag).params(params).execute(callback);
    }

    /**
     * Sends thirteen fields. shopEdit sends the same set plus id, so the presence of id is the
     * only difference in what the two send.
     */
    public void shopAdd(String token, String name, String logo, String aliVideoId, String videoCover,
                        String imageUrls, String province, String city, String district, String address, String lat,
                        String lng, String phone, JsonCallback<BaseModel<Void>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("name", name);
        params.put("logo", logo);
        params.put("ali_video_id", aliVideoId);
        params.put("video_cover", videoCover);
        params.put("image_urls", imageUrls);
        params.put("province", province);
        params.put("city", city);
        params.put("district", district);
        params.put("address", address);
        params.put("lat", lat);
        params.put("lng", lng);
        params.put("phone", phone);
        OkGo.<BaseModel<Void>>post("http://api.example:8088/public/v2/appUserApi/Shop/open").tag(tag).params(params).execute(callback);
    }

    /**
     * Carries id in addition to every field shopAdd sends, so an edit resends the whole shop
     * rather than only the changed values.
     */
    public void shopEdit(String token, String id, String name, String logo, String aliVideoId, String videoCover,
                         String imageUrls, String province, String city, String district, String address, String lat,
                         String lng, String phone, JsonCallback<BaseModel<Void>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("id", id);
        params.put("name", name);
        params.put("logo", logo);
        params.put("ali_video_id", aliVideoId);
        params.put("video_cover", videoCover);
        params.put("image_urls", imageUrls);
        params.put("province", province);
        params.put("city", city);
        params.put("district", district);
        params.put("address", address);
        params.put("lat", lat);
        params.put("lng", lng);
        params.put("phone", phone);
        OkGo.<BaseModel<Void>>post("http://api.example:8088/public/v2/appUserApi/Shop/update").tag(tag).params(params).execute(callback);
    }

    /**
     * Same thirteen keys as shopAdd, posted to the Service open path.
     */
    public void serviceAdd(String token, String name, String logo, String aliVideoId, String videoCover,
                           String imageUrls, String province, String city, String district, String address, String lat,
                           String lng, String phone, JsonCallback<BaseModel<Void>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("name", name);
        params.put("logo", logo);
        params.put("ali_video_id", aliVideoId);
        params.put("video_cover", videoCover);
        params.put("image_urls", imageUrls);
        params.put("province", province);
        params.put("city", city);
        params.put("district", district);
        params.put("address", address);
        params.put("lat", lat);
        params.put("lng", lng);
        params.put("phone", phone);
        OkGo.<BaseModel<Void>>post("http://api.example:8088/public/v2/appUserApi/Service/open").tag(tag).params(params).execute(callback);
    }

    /**
     * Same keys as shopEdit, posted to the Service update path.
     */
    public void serviceEdit(String token, String id, String name, String logo, String aliVideoId, String videoCover,
                            String imageUrls, String province, String city, String district, String address, String lat,
                            String lng, String phone, JsonCallback<BaseModel<Void>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("id", id);
        params.put("name", name);
        params.put("logo", logo);
        params.put("ali_video_id", aliVideoId);
        params.put("video_cover", videoCover);
        params.put("image_urls", imageUrls);
        params.put("province", province);
        params.put("city", city);
        params.put("district", district);
        params.put("address", address);
        params.put("lat", lat);
        params.put("lng", lng);
        params.put("phone", phone);
        OkGo.<BaseModel<Void>>post("http://api.example:8088/public/v2/appUserApi/Service/update").tag(tag).params(params).execute(callback);
    }

    /**
     * Loads a product by id as GoodsInfo from the Product detail path, not the GoodsDetail that
     * goodsDetailGet parses.
     */
    public void goodsInfoGet(String token, String id, JsonCallback<BaseModel<GoodsInfo>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("id", id);
        OkGo.<BaseModel<GoodsInfo>>post("http://api.example:8088/public/v2/appUserApi/Product/detail").tag(tag).params(params).execute(callback);
    }

    /**
     * The sku_* fields describe several SKUs in parallel, each as one string. Nothing here
     * compares their entry counts, so for two SKUs every one of the six sku strings needs two
     * entries before the call. The three category ids are sent only here, not in goodsEdit.
     */
    public void goodsAdd(String token, String firstCategoryId, String secondCategoryId, String thirdCategoryId,
                         String title, String description, String aliVideoId, String cover, String imageUrls,
                         String detailUrls, String isSelfPick, String freightPrice, String skuTitles, String spuContents,
                         String skuImageUrls, String skuPrices, String skuCostPrices, String skuPlusPrices,
                         String skuStockNums, JsonCallback<BaseModel<Void>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("first_category_id", firstCategoryId);
        params.put("second_category_id", secondCategoryId);
        params.put("third_category_id", thirdCategoryId);
        params.put("title", title);
        params.put("description", description);
        params.put("ali_video_id", aliVideoId);
        params.put("cover", cover);
        params.put("image_urls", imageUrls);
        params.put("detail_urls", detailUrls);
        params.put("is_self_pick", isSelfPick);
        params.put("freight_price", freightPrice);
        params.put("sku_titles", skuTitles);
        params.put("spu_contents", spuContents);
        params.put("sku_image_urls", skuImageUrls);
        params.put("sku_prices", skuPrices);
        params.put("sku_cost_prices", skuCostPrices);
        params.put("sku_plus_prices", skuPlusPrices);
        params.put("sku_stock_nums", skuStockNums);
        OkGo.<BaseModel<Void>>post("http://api.example:8088/public/v2/appUserApi/Product/add").tag(tag).params(params).execute(callback);
    }

    /**
     * Adds sku_ids to name the existing SKUs beside the parallel sku_* strings, and drops the
     * three category keys that goodsAdd sends, so this method cannot send a category change.
     */
    public void goodsEdit(String token, String id, String title, String description, String aliVideoId, String cover,
                          String imageUrls, String detailUrls, String isSelfPick, String freightPrice, String skuIds,
                          String skuTitles, String spuContents, String skuImageUrls, String skuPrices, String skuCostPrices,
                          String skuPlusPrices, String skuStockNums, JsonCallback<BaseModel<Void>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("id", id);
        params.put("title", title);
        params.put("description", description);
        params.put("ali_video_id", aliVideoId);
        params.put("cover", cover);
        params.put("image_urls", imageUrls);
        params.put("detail_urls", detailUrls);
        params.put("is_self_pick", isSelfPick);
        params.put("freight_price", freightPrice);
        params.put("sku_ids", skuIds);
        params.put("sku_titles", skuTitles);
        params.put("spu_contents", spuContents);
        params.put("sku_image_urls", skuImageUrls);
        params.put("sku_prices", skuPrices);
        params.put("sku_cost_prices", skuCostPrices);
        params.put("sku_plus_prices", skuPlusPrices);
        params.put("sku_stock_nums", skuStockNums);
        OkGo.<BaseModel<Void>>post("http://api.example:8088/public/v2/appUserApi/Product/update").tag(tag).params(params).execute(callback);
    }

    /**
     * Loads a project by id as ProjectInfo from the Project detail path.
     */
    public void projectInfoGet(String token, String id, JsonCallback<BaseModel<ProjectInfo>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("id", id);
        OkGo.<BaseModel<ProjectInfo>>post("http://api.example:8088/public/v2/appUserApi/Project/detail").tag(tag).params(params).execute(callback);
    }

    /**
     * Like goodsAdd, but it sends service_type, service_fee, sku_units and a time window
     * (service_start_time, service_end_time, service_weeks) where goodsAdd sends self-pick,
     * freight and stock fields.
     */
    public void projectAdd(String token, String firstCategoryId, String secondCategoryId, String thirdCategoryId,
                           String title, String description, String aliVideoId, String cover, String imageUrls,
                           String detailUrls, String serviceType, String serviceFee, String skuTitles, String spuContents,
                           String skuImageUrls, String skuPrices, String skuCostPrices, String skuPlusPrices,
                           String skuUnits, String serviceStartTime, String serviceEndTime, String serviceWeeks,
                           JsonCallback<BaseModel<Void>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("first_category_id", firstCategoryId);
        params.put("second_category_id", secondCategoryId);
        params.put("third_category_id", thirdCategoryId);
        params.put("title", title);
        params.put("description", description);
        params.put("ali_video_id", aliVideoId);
        params.put("cover", cover);
        params.put("image_urls", imageUrls);
        params.put("detail_urls", detailUrls);
        params.put("service_type", serviceType);
        params.put("service_fee", serviceFee);
        params.put("sku_titles", skuTitles);
        params.put("spu_contents", spuContents);
        params.put("sku_image_urls", skuImageUrls);
        params.put("sku_prices", skuPrices);
        params.put("sku_cost_prices", skuCostPrices);
        params.put("sku_plus_prices", skuPlusPrices);
        params.put("sku_units", skuUnits);
        params.put("service_start_time", serviceStartTime);
        params.put("service_end_time", serviceEndTime);
        params.put("service_weeks", serviceWeeks);
        OkGo.<BaseModel<Void>>post("http://api.example:8088/public/v2/appUserApi/Project/add").tag(tag).params(params).execute(callback);
    }

    /**
     * Adds id and sku_ids and drops the category keys of projectAdd, mirroring how goodsEdit
     * differs from goodsAdd.
     */
    public void projectEdit(String token, String id, String title, String description, String aliVideoId, String cover,
                            String imageUrls, String detailUrls, String serviceType, String serviceFee, String skuIds,
                            String skuTitles, String spuContents, String skuImageUrls, String skuPrices, String skuCostPrices,
                            String skuPlusPrices, String skuUnits, String serviceStartTime, String serviceEndTime,
                            String serviceWeeks, JsonCallback<BaseModel<Void>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("id", id);
        params.put("title", title);
        params.put("description", description);
        params.put("ali_video_id", aliVideoId);
        params.put("cover", cover);
        params.put("image_urls", imageUrls);
        params.put("detail_urls", detailUrls);
        params.put("service_type", serviceType);
        params.put("service_fee", serviceFee);
        params.put("sku_ids", skuIds);
        params.put("sku_titles", skuTitles);
        params.put("spu_contents", spuContents);
        params.put("sku_image_urls", skuImageUrls);
        params.put("sku_prices", skuPrices);
        params.put("sku_cost_prices", skuCostPrices);
        params.put("sku_plus_prices", skuPlusPrices);
        params.put("sku_units", skuUnits);
        params.put("service_start_time", serviceStartTime);
        params.put("service_end_time", serviceEndTime);
        params.put("service_weeks", serviceWeeks);
        OkGo.<BaseModel<Void>>post("http://api.example:8088/public/v2/appUserApi/Project/update").tag(tag).params(params).execute(callback);
    }

    /**
     * Sends one product id to the off_shelf path. goodsOnShelf posts the same keys to on_shelf.
     */
    public void goodsOffShelf(String token, String id, JsonCallback<BaseModel<Void>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("id", id);
        OkGo.<BaseModel<Void>>post("http://api.example:8088/public/v2/appUserApi/Product/off_shelf").tag(tag).params(params).execute(callback);
    }

    /**
     * Deletes one product by id; unlike the remove calls that take ids, it accepts a single id
     * only.
     */
    public void goodsDelete(String token, String id, JsonCallback<BaseModel<Void>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("id", id);
        OkGo.<BaseModel<Void>>post("http://api.example:8088/public/v2/appUserApi/Product/delete").tag(tag).params(params).execute(callback);
    }

    /**
     * Project counterpart of goodsOffShelf; projectOnShelf is its reverse path.
     */
    public void projectOffShelf(String token, String id, JsonCallback<BaseModel<Void>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("id", id);
        OkGo.<BaseModel<Void>>post("http://api.example:8088/public/v2/appUserApi/Project/off_shelf").tag(tag).params(params).execute(callback);
    }

    /**
     * Deletes one project by single id.
     */
    public void projectDelete(String token, String id, JsonCallback<BaseModel<Void>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("id", id);
        OkGo.<BaseModel<Void>>post("http://api.example:8088/public/v2/appUserApi/Project/delete").tag(tag).params(params).execute(callback);
    }

    /**
     * Returns all of the caller's addresses as AddressDto entries, with no paging key.
     */
    public void myAddressList(String token, JsonCallback<BaseModel<ListModel<AddressDto>>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        OkGo.<BaseModel<ListModel<AddressDto>>>post("http://api.example:8088/public/v2/appUserApi/Address/list").tag(tag).params(params).execute(callback);
    }

    /**
     * Deletes one address by id.
     */
    public void myAddressDelete(String token, String id, JsonCallback<BaseModel<Void>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("id", id);
        OkGo.<BaseModel<Void>>post("http://api.example:8088/public/v2/appUserApi/Address/delete").tag(tag).params(params).execute(callback);
    }

    /**
     * Also sends an id key. Its nine keys are exactly those of myAddressEdit, and only the path
     * differs.
     */
    public void myAddressAdd(String token, String id, String linkman, String phone, String isDefault,
                             String province, String city, String district, String address, JsonCallback<BaseModel<Void>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("id", id);
        params.put("linkman", linkman);
        params.put("phone", phone);
        params.put("province", province);
        params.put("city", city);
        params.put("district", district);
        params.put("address", address);
        params.put("is_default", isDefault);
        OkGo.<BaseModel<Void>>post("http://api.example:8088/public/v2/appUserApi/Address/add").tag(tag).params(params).execute(callback);
    }

    /**
     * Same nine keys as myAddressAdd, posted to the Address update path; is_default is passed
     * through as the caller's string.
     */
    public void myAddressEdit(String token, String id, String linkman, String phone, String isDefault,
                              String province, String city, String district, String address, JsonCallback<BaseModel<Void>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("id", id);
        params.put("linkman", linkman);
        params.put("phone", phone);
        params.put("province", province);
        params.put("city", city);
        params.put("district", district);
        params.put("address", address);
        params.put("is_default", isDefault);
        OkGo.<BaseModel<Void>>post("http://api.example:8088/public/v2/appUserApi/Address/update").tag(tag).params(params).execute(callback);
    }

    /**
     * Sends the selection with the prices and total the caller computed; nothing here computes or
     * checks them. A caller buying 2 of an SKU at 5 and 1 at 3 would pass total_price "13".
     */
    public void goodsOrderConfirm(String token, String skuIds, String buyNums, String skuPrices, String totalPrice, JsonCallback<BaseModel<ShopOrderConfirmDto>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("sku_ids", skuIds);
        params.put("buy_nums", buyNums);
        params.put("sku_prices", skuPrices);
        params.put("total_price", totalPrice);
        OkGo.<BaseModel<ShopOrderConfirmDto>>post("http://api.example:8088/public/v2/appUserApi/ShopOrder/confirm").tag(tag).params(params).execute(callback);
    }

    /**
     * Each plural key carries one string holding several values, while pay_price is a single
     * amount. No field is combined, summed or checked here, and the reply is an OrderAddDto.
     */
    public void goodsOrderAdd(String token, String shopIds, String isSelfPicks, String freightPrices, String buyerRemarks,
                              String payPrices, String skuIds, String buyNums, String skuPrices, String couponIds,
                              String couponFees, String payPrice, String addressId, String isCart, String payPassword,
                              JsonCallback<BaseModel<OrderAddDto>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("shop_ids", shopIds);
        params.put("is_self_picks", isSelfPicks);
        params.put("freight_prices", freightPrices);
        params.put("buyer_remarks", buyerRemarks);
        params.put("pay_prices", payPrices);
        params.put("sku_ids", skuIds);
        params.put("buy_nums", buyNums);
        params.put("sku_prices", skuPrices);
        params.put("coupon_ids", couponIds);
        params.put("coupon_fees", couponFees);
        params.put("pay_price", payPrice);
        params.put("address_id", addressId);
        params.put("is_cart", isCart);
        params.put("pay_password", payPassword);
        OkGo.<BaseModel<OrderAddDto>>post("http://api.example:8088/public/v2/appUserApi/ShopOrder/add").tag(tag).params(params).execute(callback);
    }

    /**
     * Pays an existing order identified by number, with pay_price and pay_type. No pay_password is
     * sent, unlike goodsOrderAdd.
     */
    public void shopOrderPay(String token, String payPrice, String number, String payType, JsonCallback<BaseModel<PayResultDto>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("pay_price", payPrice);
        params.put("number", number);
        params.put("pay_type", payType);
        OkGo.<BaseModel<PayResultDto>>post("http://api.example:8088/public/v2/appUserApi/ShopOrder/pay").tag(tag).params(params).execute(callback);
    }

    /**
     * Same four keys as shopOrderPay, posted to the ServiceOrder pay path.
     */
    public void serviceOrderPay(String token, String payPrice, String number, String payType, JsonCallback<BaseModel<PayResultDto>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("pay_price", payPrice);
        params.put("number", number);
        params.put("pay_type", payType);
        OkGo.<BaseModel<PayResultDto>>post("http://api.example:8088/public/v2/appUserApi/ServiceOrder/pay").tag(tag).params(params).execute(callback);
    }

    /**
     * Sends the same keys as goodsOrderConfirm plus service_dates and service_times, and expects a
     * ServiceOrderConfirmDto.
     */
    public void projectOrderConfirm(String token, String skuIds, String buyNums, String skuPrices, String totalPrice, String serviceDates, String serviceTimes, JsonCallback<BaseModel<ServiceOrderConfirmDto>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("sku_ids", skuIds);
        params.put("buy_nums", buyNums);
        params.put("sku_prices", skuPrices);
        params.put("total_price", totalPrice);
        params.put("service_dates", serviceDates);
        params.put("service_times", serviceTimes);
        OkGo.<BaseModel<ServiceOrderConfirmDto>>post("http://api.example:8088/public/v2/appUserApi/ServiceOrder/confirm").tag(tag).params(params).execute(callback);
    }

    /**
     * Follows goodsOrderAdd, with service_ids, service_types and service_fees in place of the
     * shop, self-pick and freight keys, and adds service_dates and service_times.
     */
    public void projectOrderAdd(String token, String serviceIds, String serviceTypes, String serviceFees,
                                String buyerRemarks, String payPrices, String skuIds, String buyNums, String skuPrices,
                                String couponIds, String couponFees, String payPrice, String addressId, String isCart,
                                String serviceDates, String serviceTimes, String payPassword,
                                JsonCallback<BaseModel<OrderAddDto>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("service_ids", serviceIds);
        params.put("service_types", serviceTypes);
        params.put("service_fees", serviceFees);
        params.put("buyer_remarks", buyerRemarks);
        params.put("pay_prices", payPrices);
        params.put("sku_ids", skuIds);
        params.put("buy_nums", buyNums);
        params.put("sku_prices", skuPrices);
        params.put("coupon_ids", couponIds);
        params.put("coupon_fees", couponFees);
        params.put("pay_price", payPrice);
        params.put("address_id", addressId);
        params.put("is_cart", isCart);
        params.put("service_dates", serviceDates);
        params.put("service_times", serviceTimes);
        params.put("pay_password", payPassword);
        OkGo.<BaseModel<OrderAddDto>>post("http://api.example:8088/public/v2/appUserApi/ServiceOrder/add").tag(tag).params(params).execute(callback);
    }

    /**
     * Sends no token: the id alone selects the project, and a ListModel of ProjectTime comes back.
     */
    public void projectTime(String id, JsonCallback<BaseModel<ListModel<ProjectTime>>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        OkGo.<BaseModel<ListModel<ProjectTime>>>post("http://api.example:8088/public/v2/appUserApi/Project/time").tag(tag).params(params).execute(callback);
    }

    /**
     * state is passed through unchanged as the filter. shopManageOrderList sends the same three
     * keys to the manage_list path.
     */
    public void shopOrderList(String token, String state, String page, JsonCallback<BaseModel<ListModel<ShopOrder>>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("state", state);
        params.put("page", page);
        OkGo.<BaseModel<ListModel<ShopOrder>>>post("http://api.example:8088/public/v2/appUserApi/ShopOrder/list").tag(tag).params(params).execute(callback);
    }

    /**
     * Sends token and id to the ShopOrder receive path; shopManageOrderReceive uses the separate
     * recept path.
     */
    public void shopOrderReceive(String token, String id, JsonCallback<BaseModel<Void>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("id", id);
        OkGo.<BaseModel<Void>>post("http://api.example:8088/public/v2/appUserApi/ShopOrder/receive").tag(tag).params(params).execute(callback);
    }

    /**
     * close_reason goes with the cancel request as free text, sent even if empty.
     */
    public void shopOrderCancel(String token, String id, String closeReason, JsonCallback<BaseModel<Void>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("id", id);
        params.put("close_reason", closeReason);
        OkGo.<BaseModel<Void>>post("http://api.example:8088/public/v2/appUserApi/ShopOrder/cancel").tag(tag).params(params).execute(callback);
    }

    /**
     * Names one sku_id inside order id along with the refund amount and quantity. refund_price and
     * refund_num are strings the caller computes, for example "9" for 2 items at 4.5.
     */
    public void shopOrderRefund(String token, String id, String refundReason, String refundPrice,
                                String refundImageUrls, String refundNum,
                                String skuId, JsonCallback<BaseModel<Void>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("id", id);
        params.put("refund_reason", refundReason);
        params.put("refund_price", refundPrice);
        params.put("refund_image_urls ", refundImageUrls);
        params.put("refund_num ", refundNum);
        params.put("sku_id ", skuId);
        OkGo.<BaseModel<Void>>post("http://api.example:8088/public/v2/appUserApi/ShopOrder/refund").tag(tag).params(params).execute(callback);
    }

    /**
     * Loads one order by id, parsed into the same ShopOrder type as the list entries.
     */
    public void shopOrderGet(String token, String id, JsonCallback<BaseModel<ShopOrder>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("id", id);
        OkGo.<BaseModel<ShopOrder>>post("http://api.example:8088/public/v2/appUserApi/ShopOrder/info").tag(tag).params(params).execute(callback);
    }

    /**
     * Same three keys as shopOrderList, posted to the ServiceOrder list path.
     */
    public void serviceOrderList(String token, String state, String page, JsonCallback<BaseModel<ListModel<ServiceOrder>>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("state", state);
        params.put("page", page);
        OkGo.<BaseModel<ListModel<ServiceOrder>>>post("http://api.example:8088/public/v2/appUserApi/ServiceOrder/list").tag(tag).params(params).execute(callback);
    }

    /**
     * Posts to the ServiceOrder finish path; serviceManageOrderDone posts the same keys to
     * complete.
     */
    public void serviceOrderDone(String token, String id, JsonCallback<BaseModel<Void>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("id", id);
        OkGo.<BaseModel<Void>>post("http://api.example:8088/public/v2/appUserApi/ServiceOrder/finish").tag(tag).params(params).execute(callback);
    }

    /**
     * Service counterpart of shopOrderCancel, with a free-text close_reason.
     */
    public void serviceOrderCancel(String token, String id, String closeReason, JsonCallback<BaseModel<Void>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("id", id);
        params.put("close_reason", closeReason);
        OkGo.<BaseModel<Void>>post("http://api.example:8088/public/v2/appUserApi/ServiceOrder/cancel").tag(tag).params(params).execute(callback);
    }

    /**
     * Loads one service order by id as a ServiceOrder.
     */
    public void serviceOrderGet(String token, String id, JsonCallback<BaseModel<ServiceOrder>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("id", id);
        OkGo.<BaseModel<ServiceOrder>>post("http://api.example:8088/public/v2/appUserApi/ServiceOrder/info").tag(tag).params(params).execute(callback);
    }

    /**
     * Same keys as shopOrderRefund, posted to the ServiceOrder refund path.
     */
    public void serviceOrderRefund(String token, String id, String refundReason, String refundPrice,
                                   String refundImageUrls, String refundNum,
                                   String skuId, JsonCallback<BaseModel<Void>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("id", id);
        params.put("refund_reason", refundReason);
        params.put("refund_price", refundPrice);
        params.put("refund_image_urls ", refundImageUrls);
        params.put("refund_num ", refundNum);
        params.put("sku_id ", skuId);
        OkGo.<BaseModel<Void>>post("http://api.example:8088/public/v2/appUserApi/ServiceOrder/refund").tag(tag).params(params).execute(callback);
    }

    /**
     * Pages through one shop's off-shelf products by shop_id; goodsOnShelf takes one product id
     * back.
     */
    public void goodsOffShelfList(String token, String shopId, String page, JsonCallback<BaseModel<ListModel<ShopGoods>>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("shop_id", shopId);
        params.put("page", page);
        OkGo.<BaseModel<ListModel<ShopGoods>>>post("http://api.example:8088/public/v2/appUserApi/Shop/off_list").tag(tag).params(params).execute(callback);
    }

    /**
     * Reverse of goodsOffShelf: the same token and id, posted to the on_shelf path.
     */
    public void goodsOnShelf(String token, String id, JsonCallback<BaseModel<Void>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("id", id);
        OkGo.<BaseModel<Void>>post("http://api.example:8088/public/v2/appUserApi/Product/on_shelf").tag(tag).params(params).execute(callback);
    }

    /**
     * Pages through one service's off-shelf projects by service_id.
     */
    public void projectOffShelfList(String token, String serviceId, String page, JsonCallback<BaseModel<ListModel<ServiceProject>>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("service_id", serviceId);
        params.put("page", page);
        OkGo.<BaseModel<ListModel<ServiceProject>>>post("http://api.example:8088/public/v2/appUserApi/Service/off_list").tag(tag).params(params).execute(callback);
    }

    /**
     * Sends one project id to the Project on_shelf path.
     */
    public void projectOnShelf(String token, String id, JsonCallback<BaseModel<Void>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("id", id);
        OkGo.<BaseModel<Void>>post("http://api.example:8088/public/v2/appUserApi/Project/on_shelf").tag(tag).params(params).execute(callback);
    }

    /**
     * Same keys as shopOrderList, posted to the manage_list path, and parsed as ShopOrder too.
     */
    public void shopManageOrderList(String token, String state, String page, JsonCallback<BaseModel<ListModel<ShopOrder>>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("state", state);
        params.put("page", page);
        OkGo.<BaseModel<ListModel<ShopOrder>>>post("http://api.example:8088/public/v2/appUserApi/ShopOrder/manage_list").tag(tag).params(params).execute(callback);
    }

    /**
     * Posts to the recept path, separate from shopOrderReceive's receive path, although both send
     * only token and id.
     */
    public void shopManageOrderReceive(String token, String id, JsonCallback<BaseModel<Void>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("id", id);
        OkGo.<BaseModel<Void>>post("http://api.example:8088/public/v2/appUserApi/ShopOrder/recept").tag(tag).params(params).execute(callback);
    }

    /**
     * Adds delivery_company and delivery_no as free strings; neither is checked before sending.
     */
    public void shopManageOrderSend(String token, String id, String deliveryCompany, String deliveryNo, JsonCallback<BaseModel<Void>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("id", id);
        params.put("delivery_company", deliveryCompany);
        params.put("delivery_no", deliveryNo);
        OkGo.<BaseModel<Void>>post("http://api.example:8088/public/v2/appUserApi/ShopOrder/deliver").tag(tag).params(params).execute(callback);
    }

    /**
     * Same three keys as serviceOrderList, posted to the ServiceOrder manage_list path.
     */
    public void serviceManageOrderList(String token, String state, String page, JsonCallback<BaseModel<ListModel<ServiceOrder>>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("state", state);
        params.put("page", page);
        OkGo.<BaseModel<ListModel<ServiceOrder>>>post("http://api.example:8088/public/v2/appUserApi/ServiceOrder/manage_list").tag(tag).params(params).execute(callback);
    }

    /**
     * Posts token and id to the ServiceOrder receipt path.
     */
    public void serviceManageOrderAccept(String token, String id, JsonCallback<BaseModel<Void>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("id", id);
        OkGo.<BaseModel<Void>>post("http://api.example:8088/public/v2/appUserApi/ServiceOrder/receipt").tag(tag).params(params).execute(callback);
    }

    /**
     * Posts to the complete path, separate from the finish path that serviceOrderDone uses.
     */
    public void serviceManageOrderDone(String token, String id, JsonCallback<BaseModel<Void>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("id", id);
        OkGo.<BaseModel<Void>>post("http://api.example:8088/public/v2/appUserApi/ServiceOrder/complete").tag(tag).params(params).execute(callback);
    }

    /**
     * Sends token and a product id and returns a ShareDto. projectShare, blogShare and videoShare
     * differ only in their path.
     */
    public void goodsShare(String token, String id, JsonCallback<BaseModel<ShareDto>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("id", id);
        OkGo.<BaseModel<ShareDto>>post("http://api.example:8088/public/v2/appUserApi/Product/share").tag(tag).params(params).execute(callback);
    }

    /**
     * Same share request for a project id on the Project path.
     */
    public void projectShare(String token, String id, JsonCallback<BaseModel<ShareDto>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("id", id);
        OkGo.<BaseModel<ShareDto>>post("http://api.example:8088/public/v2/appUserApi/Project/share").tag(tag).params(params).execute(callback);
    }

    /**
     * Same share request for a topic id on the Topic path.
     */
    public void blogShare(String token, String id, JsonCallback<BaseModel<ShareDto>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("id", id);
        OkGo.<BaseModel<ShareDto>>post("http://api.example:8088/public/v2/appUserApi/Topic/share").tag(tag).params(params).execute(callback);
    }

    /**
     * Same share request for a short video id on the ShortVideo path.
     */
    public void videoShare(String token, String id, JsonCallback<BaseModel<ShareDto>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("id", id);
        OkGo.<BaseModel<ShareDto>>post("http://api.example:8088/public/v2/appUserApi/ShortVideo/share").tag(tag).params(params).execute(callback);
    }

    /**
     * Sends only the token; the payload is a single GiftBean, not a ListModel.
     */
    public void giftList(String token, JsonCallback<BaseModel<GiftBean>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        OkGo.<BaseModel<GiftBean>>post("http://api.example:8088/public/v2/appUserApi/Gift/list").tag(tag).params(params).execute(callback);
    }

    /**
     * send_count is a string, so sending three of one gift means passing "3". The reply is a
     * GiftReward rather than Void.
     */
    public void videoGiftSend(String token, String shortVideoId, String giftId, String sendCount, JsonCallback<BaseModel<GiftReward>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("short_video_id", shortVideoId);
        params.put("gift_id", giftId);
        params.put("send_count", sendCount);
        OkGo.<BaseModel<GiftReward>>post("http://api.example:8088/public/v2/appUserApi/ShortVideo/sendGift").tag(tag).params(params).execute(callback);
    }

    /**
     * Pages through the caller's shop refunds, filtered by state; the payload type RefundInfo is
     * shared by every refund list here.
     */
    public void shopRefundList(String token, String state, String page, JsonCallback<BaseModel<ListModel<RefundInfo>>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("state", state);
        params.put("page", page);
        OkGo.<BaseModel<ListModel<RefundInfo>>>post("http://api.example:8088/public/v2/appUserApi/ShopRefund/list").tag(tag).params(params).execute(callback);
    }

    /**
     * Same keys as shopRefundList, posted to the ServiceRefund list path.
     */
    public void serviceRefundList(String token, String state, String page, JsonCallback<BaseModel<ListModel<RefundInfo>>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("state", state);
        params.put("page", page);
        OkGo.<BaseModel<ListModel<RefundInfo>>>post("http://api.example:8088/public/v2/appUserApi/ServiceRefund/list").tag(tag).params(params).execute(callback);
    }

    /**
     * Cancels one shop refund by id; the service version posts to ServiceRefund.
     */
    public void shopRefundCancel(String token, String id, JsonCallback<BaseModel<Void>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("id", id);
        OkGo.<BaseModel<Void>>post("http://api.example:8088/public/v2/appUserApi/ShopRefund/cancel").tag(tag).params(params).execute(callback);
    }

    /**
     * Cancels one service refund by id.
     */
    public void serviceRefundCancel(String token, String id, JsonCallback<BaseModel<Void>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("id", id);
        OkGo.<BaseModel<Void>>post("http://api.example:8088/public/v2/appUserApi/ServiceRefund/cancel").tag(tag).params(params).execute(callback);
    }

    /**
     * Loads one shop refund by id, parsed as the same RefundInfo used in the lists.
     */
    public void shopRefundInfo(String token, String id, JsonCallback<BaseModel<RefundInfo>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("id", id);
        OkGo.<BaseModel<RefundInfo>>post("http://api.example:8088/public/v2/appUserApi/ShopRefund/info").tag(tag).params(params).execute(callback);
    }

    /**
     * Loads one service refund by id.
     */
    public void serviceRefundInfo(String token, String id, JsonCallback<BaseModel<RefundInfo>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("id", id);
        OkGo.<BaseModel<RefundInfo>>post("http://api.example:8088/public/v2/appUserApi/ServiceRefund/info").tag(tag).params(params).execute(callback);
    }

    /**
     * Same keys as shopRefundList, posted to the ShopRefund manage_list path.
     */
    public void shopManageRefundList(String token, String state, String page, JsonCallback<BaseModel<ListModel<RefundInfo>>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("state", state);
        params.put("page", page);
        OkGo.<BaseModel<ListModel<RefundInfo>>>post("http://api.example:8088/public/v2/appUserApi/ShopRefund/manage_list").tag(tag).params(params).execute(callback);
    }

    /**
     * Same keys as serviceRefundList, posted to the ServiceRefund manage_list path.
     */
    public void serviceManageRefundList(String token, String state, String page, JsonCallback<BaseModel<ListModel<RefundInfo>>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("state", state);
        params.put("page", page);
        OkGo.<BaseModel<ListModel<RefundInfo>>>post("http://api.example:8088/public/v2/appUserApi/ServiceRefund/manage_list").tag(tag).params(params).execute(callback);
    }

    /**
     * Posts token and id to check_pass; the refusal path is shopManageRefundNo.
     */
    public void shopManageRefundYes(String token, String id, JsonCallback<BaseModel<Void>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("id", id);
        OkGo.<BaseModel<Void>>post("http://api.example:8088/public/v2/appUserApi/ShopRefund/check_pass").tag(tag).params(params).execute(callback);
    }

    /**
     * Service counterpart of shopManageRefundYes on the ServiceRefund check_pass path.
     */
    public void serviceManageRefundYes(String token, String id, JsonCallback<BaseModel<Void>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("id", id);
        OkGo.<BaseModel<Void>>post("http://api.example:8088/public/v2/appUserApi/ServiceRefund/check_pass").tag(tag).params(params).execute(callback);
    }

    /**
     * Adds a free-text reason to the check_refuse path, sent even when empty.
     */
    public void shopManageRefundNo(String token, String id, String reason, JsonCallback<BaseModel<Void>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("id", id);
        params.put("reason", reason);
        OkGo.<BaseModel<Void>>post("http://api.example:8088/public/v2/appUserApi/ShopRefund/check_refuse").tag(tag).params(params).execute(callback);
    }

    /**
     * Service counterpart of shopManageRefundNo, also sending reason.
     */
    public void serviceManageRefundNo(String token, String id, String reason, JsonCallback<BaseModel<Void>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("id", id);
        params.put("reason", reason);
        OkGo.<BaseModel<Void>>post("http://api.example:8088/public/v2/appUserApi/ServiceRefund/check_refuse").tag(tag).params(params).execute(callback);
    }

    /**
     * Posts token and id to the ShopRefund finish path.
     */
    public void shopManageRefundDone(String token, String id, JsonCallback<BaseModel<Void>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("id", id);
        OkGo.<BaseModel<Void>>post("http://api.example:8088/public/v2/appUserApi/ShopRefund/finish").tag(tag).params(params).execute(callback);
    }

    /**
     * Posts token and id to the ServiceRefund finish path.
     */
    public void serviceManageRefundDone(String token, String id, JsonCallback<BaseModel<Void>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("id", id);
        OkGo.<BaseModel<Void>>post("http://api.example:8088/public/v2/appUserApi/ServiceRefund/finish").tag(tag).params(params).execute(callback);
    }

    /**
     * Lists the goods of one order id as OrderGoods, with no paging key.
     */
    public void shopOrderGoodsList(String token, String id, JsonCallback<BaseModel<ListModel<OrderGoods>>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("id", id);
        OkGo.<BaseModel<ListModel<OrderGoods>>>post("http://api.example:8088/public/v2/appUserApi/ShopOrder/product_list").tag(tag).params(params).execute(callback);
    }

    /**
     * star_level is a string, and image_urls is one string covering every image; order_id and
     * sku_id together pick the item being reviewed.
     */
    public void shopOrderCommentAdd(String token, String orderId, String skuId, String starLevel,
                                    String content, String imageUrls, JsonCallback<BaseModel<Void>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("order_id", orderId);
        params.put("sku_id", skuId);
        params.put("star_level", starLevel);
        params.put("content", content);
        params.put("image_urls", imageUrls);
        OkGo.<BaseModel<Void>>post("http://api.example:8088/public/v2/appUserApi/ProductComment/add").tag(tag).params(params).execute(callback);
    }

    /**
     * Uses the fully qualified com.brarano.ui.order.Comment because the imported Comment from the
     * model package is a different class, used by the blog and video comment lists.
     */
    public void shopOrderCommentGet(String token, String id, JsonCallback<BaseModel<com.brarano.ui.order.Comment>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("id", id);
        OkGo.<BaseModel<com.brarano.ui.order.Comment>>post("http://api.example:8088/public/v2/appUserApi/ProductComment/info").tag(tag).params(params).execute(callback);
    }

    /**
     * Same six keys as shopOrderCommentAdd, posted to the ProjectComment add path.
     */
    public void serviceOrderCommentAdd(String token, String orderId, String skuId, String starLevel,
                                       String content, String imageUrls, JsonCallback<BaseModel<Void>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("order_id", orderId);
        params.put("sku_id", skuId);
        params.put("star_level", starLevel);
        params.put("content", content);
        params.put("image_urls", imageUrls);
        OkGo.<BaseModel<Void>>post("http://api.example:8088/public/v2/appUserApi/ProjectComment/add").tag(tag).params(params).execute(callback);
    }

    /**
     * Also uses the order-package Comment type, on the ProjectComment info path.
     */
    public void serviceOrderCommentGet(String token, String id, JsonCallback<BaseModel<com.brarano.ui.order.Comment>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("id", id);
        OkGo.<BaseModel<com.brarano.ui.order.Comment>>post("http://api.example:8088/public/v2/appUserApi/ProjectComment/info").tag(tag).params(params).execute(callback);
    }

    /**
     * Lists the projects of one service order as OrderProject, the counterpart of
     * shopOrderGoodsList.
     */
    public void serviceOrderProjectList(String token, String id, JsonCallback<BaseModel<ListModel<OrderProject>>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("id", id);
        OkGo.<BaseModel<ListModel<OrderProject>>>post("http://api.example:8088/public/v2/appUserApi/ServiceOrder/project_list").tag(tag).params(params).execute(callback);
    }

    /**
     * is_comment is passed through as a filter string, and the payload type is CommentListDto.
     */
    public void myGoodsCommentList(String token, String isComment, String page, JsonCallback<BaseModel<ListModel<CommentListDto>>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("is_comment", isComment);
        params.put("page", page);
        OkGo.<BaseModel<ListModel<CommentListDto>>>post("http://api.example:8088/public/v2/appUserApi/ProductComment/mylist").tag(tag).params(params).execute(callback);
    }

    /**
     * Same keys as myGoodsCommentList, posted to the ProjectComment mylist path.
     */
    public void myProjectCommentList(String token, String isComment, String page, JsonCallback<BaseModel<ListModel<CommentListDto>>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("is_comment", isComment);
        params.put("page", page);
        OkGo.<BaseModel<ListModel<CommentListDto>>>post("http://api.example:8088/public/v2/appUserApi/ProjectComment/mylist").tag(tag).params(params).execute(callback);
    }

    /**
     * Pages through one shop's coupons by shop_id. serviceCouponList uses service_id instead.
     */
    public void shopCouponList(String token, String shopId, String page, JsonCallback<BaseModel<ListModel<Coupon>>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("shop_id", shopId);
        params.put("page", page);
        OkGo.<BaseModel<ListModel<Coupon>>>post("http://api.example:8088/public/v2/appUserApi/ShopCoupon/list").tag(tag).params(params).execute(callback);
    }

    /**
     * Service counterpart of shopCouponList.
     */
    public void serviceCouponList(String token, String serviceId, String page, JsonCallback<BaseModel<ListModel<Coupon>>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("service_id", serviceId);
        params.put("page", page);
        OkGo.<BaseModel<ListModel<Coupon>>>post("http://api.example:8088/public/v2/appUserApi/ServiceCoupon/list").tag(tag).params(params).execute(callback);
    }

    /**
     * Takes ids, so several shop coupons can be removed in one string.
     */
    public void shopCouponRemove(String token, String ids, JsonCallback<BaseModel<Void>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("ids", ids);
        OkGo.<BaseModel<Void>>post("http://api.example:8088/public/v2/appUserApi/ShopCoupon/delete").tag(tag).params(params).execute(callback);
    }

    /**
     * Takes ids on the ServiceCoupon delete path.
     */
    public void serviceCouponRemove(String token, String ids, JsonCallback<BaseModel<Void>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("ids", ids);
        OkGo.<BaseModel<Void>>post("http://api.example:8088/public/v2/appUserApi/ServiceCoupon/delete").tag(tag).params(params).execute(callback);
    }

    /**
     * fee and full_fee are strings, for example fee "10" with full_fee "100". begin_at and end_at
     * go out in whatever format the caller uses, with nothing parsed or ordered here.
     */
    public void shopCouponAdd(String token, String shopId, String fee, String fullFee, String beginAt,
                              String endAt, JsonCallback<BaseModel<Void>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("shop_id", shopId);
        params.put("fee", fee);
        params.put("full_fee", fullFee);
        params.put("begin_at", beginAt);
        params.put("end_at", endAt);
        OkGo.<BaseModel<Void>>post("http://api.example:8088/public/v2/appUserApi/ShopCoupon/add").tag(tag).params(params).execute(callback);
    }

    /**
     * Same fields as shopCouponAdd but keyed by service_id.
     */
    public void serviceCouponAdd(String token, String serviceId, String fee, String fullFee, String beginAt,
                                 String endAt, JsonCallback<BaseModel<Void>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("service_id", serviceId);
        params.put("fee", fee);
        params.put("full_fee", fullFee);
        params.put("begin_at", beginAt);
        params.put("end_at", endAt);
        OkGo.<BaseModel<Void>>post("http://api.example:8088/public/v2/appUserApi/ServiceCoupon/add").tag(tag).params(params).execute(callback);
    }

    /**
     * type is passed through unchanged as the filter for the caller's coupons.
     */
    public void myCouponList(String token, String type, String page, JsonCallback<BaseModel<ListModel<Coupon>>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("type", type);
        params.put("page", page);
        OkGo.<BaseModel<ListModel<Coupon>>>post("http://api.example:8088/public/v2/appUserApi/ClientCoupon/list").tag(tag).params(params).execute(callback);
    }

    /**
     * Sends a single id, unlike shopCouponRemove and serviceCouponRemove, which take ids.
     */
    public void myCouponRemove(String token, String id, JsonCallback<BaseModel<Void>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("id", id);
        OkGo.<BaseModel<Void>>post("http://api.example:8088/public/v2/appUserApi/ClientCoupon/delete").tag(tag).params(params).execute(callback);
    }

    /**
     * Posts one coupon id to the ShopCoupon draw path.
     */
    public void goodsCouponDraw(String token, String id, JsonCallback<BaseModel<Void>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("id", id);
        OkGo.<BaseModel<Void>>post("http://api.example:8088/public/v2/appUserApi/ShopCoupon/draw").tag(tag).params(params).execute(callback);
    }

    /**
     * Posts one coupon id to the ServiceCoupon draw path.
     */
    public void projectCouponDraw(String token, String id, JsonCallback<BaseModel<Void>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("id", id);
        OkGo.<BaseModel<Void>>post("http://api.example:8088/public/v2/appUserApi/ServiceCoupon/draw").tag(tag).params(params).execute(callback);
    }

    /**
     * Sends only the token and returns an IncomeDto; serviceSettleInfo is the same on the service
     * side.
     */
    public void shopSettleInfo(String token, JsonCallback<BaseModel<IncomeDto>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        OkGo.<BaseModel<IncomeDto>>post("http://api.example:8088/public/v2/appUserApi/ShopSettlement/info").tag(tag).params(params).execute(callback);
    }

    /**
     * Service counterpart of shopSettleInfo.
     */
    public void serviceSettleInfo(String token, JsonCallback<BaseModel<IncomeDto>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        OkGo.<BaseModel<IncomeDto>>post("http://api.example:8088/public/v2/appUserApi/ServiceSettlement/info").tag(tag).params(params).execute(callback);
    }

    /**
     * amount, platform_income and total_amount are three separate strings. This method neither
     * derives one from the others nor checks them against each other.
     */
    public void shopSettleAdd(String token, String amount, String type, String account, String realname, String openid, String platformIncome, String totalAmount, JsonCallback<BaseModel<Void>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("amount", amount);
        params.put("type", type);
        params.put("account", account);
        params.put("realname", realname);
        params.put("openid", openid);
        params.put("platform_income", platformIncome);
        params.put("total_amount", totalAmount);
        OkGo.<BaseModel<Void>>post("http://api.example:8088/public/v2/appUserApi/ShopSettlement/add").tag(tag).params(params).execute(callback);
    }

    /**
     * Same eight keys as shopSettleAdd, posted to the ServiceSettlement add path.
     */
    public void serviceSettleAdd(String token, String amount, String type, String account, String realname, String openid, String platformIncome, String totalAmount, JsonCallback<BaseModel<Void>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("amount", amount);
        params.put("type", type);
        params.put("account", account);
        params.put("realname", realname);
        params.put("openid", openid);
        params.put("platform_income", platformIncome);
        params.put("total_amount", totalAmount);
        OkGo.<BaseModel<Void>>post("http://api.example:8088/public/v2/appUserApi/ServiceSettlement/add").tag(tag).params(params).execute(callback);
    }

    /**
     * Unlike the settlement calls, this sends pay_password and has no platform_income or
     * total_amount.
     */
    public void withdrawApply(String token, String amount, String type, String account, String realname, String openid, String payPassword, JsonCallback<BaseModel<Void>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("amount", amount);
        params.put("type", type);
        params.put("account", account);
        params.put("realname", realname);
        params.put("openid", openid);
        params.put("pay_password", payPassword);
        OkGo.<BaseModel<Void>>post("http://api.example:8088/public/v2/appUserApi/ClientWithdraw/add").tag(tag).params(params).execute(callback);
    }

    /**
     * Sends one cid string with the token and expects no payload.
     */
    public void deviceSave(String token, String cid, JsonCallback<BaseModel<Void>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("cid", cid);
        OkGo.<BaseModel<Void>>post("http://api.example:8088/public/v2/appUserApi/Client/gt_cid").tag(tag).params(params).execute(callback);
    }

    /**
     * Pages through messages as MsgDto.
     */
    public void msgList(String token, String page, JsonCallback<BaseModel<ListModel<MsgDto>>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("page", page);
        OkGo.<BaseModel<ListModel<MsgDto>>>post("http://api.example:8088/public/v2/appUserApi/ClientMessage/list").tag(tag).params(params).execute(callback);
    }

    /**
     * Reuses the TopDto type from myTopList but posts to the Client comment-list path.
     */
    public void myReplyList(String token, String page, JsonCallback<BaseModel<ListModel<TopDto>>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("page", page);
        OkGo.<BaseModel<ListModel<TopDto>>>post("http://api.example:8088/public/v2/appUserApi/Client/comment_list").tag(tag).params(params).execute(callback);
    }

    /**
     * Keyword search over clients, paged, parsed as ClientDto like clientGet.
     */
    public void clientSearchList(String token, String keyword, String page, JsonCallback<BaseModel<ListModel<ClientDto>>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("keyword", keyword);
        params.put("page", page);
        OkGo.<BaseModel<ListModel<ClientDto>>>post("http://api.example:8088/public/v2/appUserApi/Client/list").tag(tag).params(params).execute(callback);
    }

    /**
     * Sends only the token and returns a single CardInfo.
     */
    public void cardInfo(String token, JsonCallback<BaseModel<CardInfo>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        OkGo.<BaseModel<CardInfo>>post("http://api.example:8088/public/v2/appUserApi/Client/plusCard").tag(tag).params(params).execute(callback);
    }

    /**
     * Sends plus_price and pay_type but no pay_password, unlike vipPay and rechargePay.
     */
    public void cardPay(String token, String plusPrice, String payType, JsonCallback<BaseModel<PayResultDto>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("plus_price", plusPrice);
        params.put("pay_type", payType);
        OkGo.<BaseModel<PayResultDto>>post("http://api.example:8088/public/v2/appUserApi/Client/openPlus").tag(tag).params(params).execute(callback);
    }

    /**
     * Unlike shortVideoType, mediaType and blogType, which expect an ArrayList, this empty-token
     * lookup expects a ListModel of TypeModel.
     */
    public void musicType(JsonCallback<BaseModel<ListModel<TypeModel>>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", "");
        OkGo.<BaseModel<ListModel<TypeModel>>>post("http://api.example:8088/public/v2/appUserApi/Music/type").tag(tag).params(params).execute(callback);
    }

    /**
     * Pages through loved music as Music entries.
     */
    public void myMusicLoveList(String token, String page, JsonCallback<BaseModel<ListModel<Music>>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("page", page);
        OkGo.<BaseModel<ListModel<Music>>>post("http://api.example:8088/public/v2/appUserApi/Music/love_list").tag(tag).params(params).execute(callback);
    }

    /**
     * Sends a single music id to the love path.
     */
    public void musicLoveAdd(String token, String id, JsonCallback<BaseModel<Void>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("id", id);
        OkGo.<BaseModel<Void>>post("http://api.example:8088/public/v2/appUserApi/Music/love").tag(tag).params(params).execute(callback);
    }

    /**
     * Sends a single id rather than ids, unlike the other love-remove calls, so only one track can
     * be named per request.
     */
    public void musicLoveRemove(String token, String id, JsonCallback<BaseModel<Void>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("id", id);
        OkGo.<BaseModel<Void>>post("http://api.example:8088/public/v2/appUserApi/Music/loveRemove").tag(tag).params(params).execute(callback);
    }

    /**
     * is_hot and type_id are sent together with keyword; every key is present even when empty.
     */
    public void musicList(String token, String keyword, String isHot, String typeId, String page, JsonCallback<BaseModel<ListModel<Music>>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("keyword", keyword);
        params.put("is_hot", isHot);
        params.put("type_id", typeId);
        params.put("page", page);
        OkGo.<BaseModel<ListModel<Music>>>post("http://api.example:8088/public/v2/appUserApi/Music/list").tag(tag).params(params).execute(callback);
    }

    /**
     * Posts only the token to the Client logout path. Nothing local is cleared here, so any stored
     * session state is left to the caller.
     */
    public void ruin(String token, JsonCallback<BaseModel<Void>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        OkGo.<BaseModel<Void>>post("http://api.example:8088/public/v2/appUserApi/Client/logout").tag(tag).params(params).execute(callback);
    }

    /**
     * Sends only the token and returns a VipWarn from the vip detail-list path.
     */
    public void vipWarnGet(String token, JsonCallback<BaseModel<VipWarn>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        OkGo.<BaseModel<VipWarn>>post("http://api.example:8088/public/v2/appUserApi/Client/vip_detail_list").tag(tag).params(params).execute(callback);
    }

    /**
     * Sends only the token and returns a VipInfo.
     */
    public void vipInfoGet(String token, JsonCallback<BaseModel<VipInfo>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        OkGo.<BaseModel<VipInfo>>post("http://api.example:8088/public/v2/appUserApi/Client/vip_detail").tag(tag).params(params).execute(callback);
    }

    /**
     * Sends vip_level with the price, type and pay_password, and expects a PayResultDto like the
     * other pay calls.
     */
    public void vipPay(String token, String payPrice, String vipLevel, String payType, String payPassword, JsonCallback<BaseModel<PayResultDto>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("pay_price", payPrice);
        params.put("vip_level", vipLevel);
        params.put("pay_type", payType);
        params.put("pay_password", payPassword);
        OkGo.<BaseModel<PayResultDto>>post("http://api.example:8088/public/v2/appUserApi/Client/openVip").tag(tag).params(params).execute(callback);
    }

    /**
     * username is the only filter and there is no page key, so all matching TeamInfo entries come
     * back at once.
     */
    public void teamFanList(String token, String username, JsonCallback<BaseModel<ListModel<TeamInfo>>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("username", username);
        OkGo.<BaseModel<ListModel<TeamInfo>>>post("http://api.example:8088/public/v2/appUserApi/Client/my_vip_list").tag(tag).params(params).execute(callback);
    }

    /**
     * Same keys as teamFanList, posted to the my_team_list path.
     */
    public void teamSetList(String token, String username, JsonCallback<BaseModel<ListModel<TeamInfo>>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("username", username);
        OkGo.<BaseModel<ListModel<TeamInfo>>>post("http://api.example:8088/public/v2/appUserApi/Client/my_team_list").tag(tag).params(params).execute(callback);
    }

    /**
     * Sends only the token and returns a SignInfo.
     */
    public void signInfoGet(String token, JsonCallback<BaseModel<SignInfo>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        OkGo.<BaseModel<SignInfo>>post("http://api.example:8088/public/v2/appUserApi/Client/sign_detail").tag(tag).params(params).execute(callback);
    }

    /**
     * Posts only the token and expects no payload; signInfoGet is the read side.
     */
    public void sign(String token, JsonCallback<BaseModel<Void>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        OkGo.<BaseModel<Void>>post("http://api.example:8088/public/v2/appUserApi/Client/sign").tag(tag).params(params).execute(callback);
    }

    /**
     * No page key, so the whole point history comes back as one ListModel of PointRecord.
     */
    public void pointRecordList(String token, JsonCallback<BaseModel<ListModel<PointRecord>>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        OkGo.<BaseModel<ListModel<PointRecord>>>post("http://api.example:8088/public/v2/appUserApi/Client/credit_list").tag(tag).params(params).execute(callback);
    }

    /**
     * Sends only the token and returns an InviteInfo.
     */
    public void inviteInfoGet(String token, JsonCallback<BaseModel<InviteInfo>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        OkGo.<BaseModel<InviteInfo>>post("http://api.example:8088/public/v2/appUserApi/Client/invite_code").tag(tag).params(params).execute(callback);
    }

    /**
     * Sends only the token and returns an IdentityInfo; identityCheck is the submit side.
     */
    public void identityInfoGet(String token, JsonCallback<BaseModel<IdentityInfo>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        OkGo.<BaseModel<IdentityInfo>>post("http://api.example:8088/public/v2/appUserApi/Client/realname_info").tag(tag).params(params).execute(callback);
    }

    /**
     * The same identity fields as shopRealNameVerify, without business_license, posted to the
     * Client realname path.
     */
    public void identityCheck(String token, String realname, String idNumber, String frontIdCard, String backIdCard, JsonCallback<BaseModel<Void>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("realname", realname);
        params.put("id_number", idNumber);
        params.put("front_id_card", frontIdCard);
        params.put("back_id_card", backIdCard);
        OkGo.<BaseModel<Void>>post("http://api.example:8088/public/v2/appUserApi/Client/realname").tag(tag).params(params).execute(callback);
    }

    /**
     * Posts only the token to the finish_play path and expects no payload.
     */
    public void dailyPlayOver(String token, JsonCallback<BaseModel<Void>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        OkGo.<BaseModel<Void>>post("http://api.example:8088/public/v2/appUserApi/Client/finish_play").tag(tag).params(params).execute(callback);
    }

    /**
     * Sends only the token and returns a RightInfo.
     */
    public void rightInfoGet(String token, JsonCallback<BaseModel<RightInfo>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        OkGo.<BaseModel<RightInfo>>post("http://api.example:8088/public/v2/appUserApi/Client/my_vip_detail").tag(tag).params(params).execute(callback);
    }

    /**
     * Posts only the token to receive_credit; there is no amount, so the amount is decided outside
     * this method.
     */
    public void pointGrab(String token, JsonCallback<BaseModel<Void>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        OkGo.<BaseModel<Void>>post("http://api.example:8088/public/v2/appUserApi/Client/receive_credit").tag(tag).params(params).execute(callback);
    }

    /**
     * The delivery address travels inline as separate fields, rather than as an address_id as in
     * goodsOrderAdd.
     */
    public void rewardGrab(String token, String giftId, String addressLinkman, String addressPhone,
                           String province, String city, String district, String address, JsonCallback<BaseModel<Void>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("gift_id", giftId);
        params.put("address_linkman", addressLinkman);
        params.put("address_phone", addressPhone);
        params.put("province", province);
        params.put("city", city);
        params.put("district", district);
        params.put("address", address);
        OkGo.<BaseModel<Void>>post("http://api.example:8088/public/v2/appUserApi/Client/receive_gift").tag(tag).params(params).execute(callback);
    }

    /**
     * Sends only token and pay_password. changePayPassword also requires the username, code and
     * code_id.
     */
    public void setPayPassword(String token, String payPassword, JsonCallback<BaseModel<Void>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("pay_password", payPassword);
        OkGo.<BaseModel<Void>>post("http://api.example:8088/public/v2/appUserApi/Client/first_pay_password").tag(tag).params(params).execute(callback);
    }

    /**
     * Needs a verification code and code_id together with the username and token; codePayPwdGet is
     * the method here that requests such a code.
     */
    public void changePayPassword(String token, String username, String code, String codeId,
                                  String payPassword, JsonCallback<BaseModel<Void>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("username", username);
        params.put("code", code);
        params.put("code_id", codeId);
        params.put("pay_password", payPassword);
        OkGo.<BaseModel<Void>>post("http://api.example:8088/public/v2/appUserApi/Client/second_pay_password").tag(tag).params(params).execute(callback);
    }

    /**
     * Unlike codeRegisterGet and codePwdGet, this also sends the token with the username.
     */
    public void codePayPwdGet(String token, String username, JsonCallback<BaseModel<VerifyCode>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("username", username);
        OkGo.<BaseModel<VerifyCode>>post("http://api.example:8088/public/v2/appUserApi/Code/send_pay").tag(tag).params(params).execute(callback);
    }

    /**
     * No page key; the whole list comes back at once as BeanRecord entries.
     */
    public void beanRecordList(String token, JsonCallback<BaseModel<ListModel<BeanRecord>>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        OkGo.<BaseModel<ListModel<BeanRecord>>>post("http://api.example:8088/public/v2/appUserApi/Client/mi_list").tag(tag).params(params).execute(callback);
    }

    /**
     * No page key; the whole list comes back at once as BalanceRecord entries.
     */
    public void balanceRecordList(String token, JsonCallback<BaseModel<ListModel<BalanceRecord>>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        OkGo.<BaseModel<ListModel<BalanceRecord>>>post("http://api.example:8088/public/v2/appUserApi/Client/fee_list").tag(tag).params(params).execute(callback);
    }

    /**
     * Sends no parameters; the payload is an ArrayList of plain Strings.
     */
    public void taoBaoTypeList(JsonCallback<BaseModel<ArrayList<String>>> callback) {
        OkGo.<BaseModel<ArrayList<String>>>post("http://api.example:8088/public/v2/appUserApi/Taobao/type_list").tag(tag).execute(callback);
    }

    /**
     * type is passed through as the category string; the results are TaoBaoGoods, paged.
     */
    public void taoBaoGoodsList(String token, String type, String page, JsonCallback<BaseModel<ListModel<TaoBaoGoods>>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("type", type);
        params.put("page", page);
        OkGo.<BaseModel<ListModel<TaoBaoGoods>>>post("http://api.example:8088/public/v2/appUserApi/Taobao/product_list").tag(tag).params(params).execute(callback);
    }

    /**
     * Keyed by category_id and page; jdLikeList sends the same keys on the Jingdong path.
     */
    public void taoBaoLikeList(String token, String categoryId, String page, JsonCallback<BaseModel<ListModel<TaoBaoGoods>>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("category_id", categoryId);
        params.put("page", page);
        OkGo.<BaseModel<ListModel<TaoBaoGoods>>>post("http://api.example:8088/public/v2/appUserApi/Taobao/like_list").tag(tag).params(params).execute(callback);
    }

    /**
     * Sends item_id with item_content, so the content string is supplied by the caller rather than
     * looked up.
     */
    public void taoBaoLoveAdd(String token, String itemId, String itemContent, JsonCallback<BaseModel<Void>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("item_id", itemId);
        params.put("item_content", itemContent);
        OkGo.<BaseModel<Void>>post("http://api.example:8088/public/v2/appUserApi/Taobao/collect").tag(tag).params(params).execute(callback);
    }

    /**
     * Takes item_ids, so several items can be named in one string.
     */
    public void taoBaoLoveRemove(String token, String itemIds, JsonCallback<BaseModel<Void>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("item_ids", itemIds);
        OkGo.<BaseModel<Void>>post("http://api.example:8088/public/v2/appUserApi/Taobao/removeCollect").tag(tag).params(params).execute(callback);
    }

    /**
     * Pages through collected items as TaoBaoGoods.
     */
    public void taoBaoCollectList(String token, String page, JsonCallback<BaseModel<ListModel<TaoBaoGoods>>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("page", page);
        OkGo.<BaseModel<ListModel<TaoBaoGoods>>>post("http://api.example:8088/public/v2/appUserApi/Taobao/collect_list").tag(tag).params(params).execute(callback);
    }

    /**
     * Keyword search, paged, parsed as TaoBaoGoods.
     */
    public void taoBaoSearchList(String token, String keyword, String page, JsonCallback<BaseModel<ListModel<TaoBaoGoods>>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("keyword", keyword);
        params.put("page", page);
        OkGo.<BaseModel<ListModel<TaoBaoGoods>>>post("http://api.example:8088/public/v2/appUserApi/Taobao/search_list").tag(tag).params(params).execute(callback);
    }

    /**
     * Sends only the token and returns a QrInfo.
     */
    public void serviceQrGet(String token, JsonCallback<BaseModel<QrInfo>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        OkGo.<BaseModel<QrInfo>>post("http://api.example:8088/public/v2/appUserApi/Service/qrcode").tag(tag).params(params).execute(callback);
    }

    /**
     * Sends the scanned text as qrcode_content, unparsed, and gets back a SettledDto, the same
     * type shopList and serviceList use.
     */
    public void qrScan(String token, String qrcodeContent, JsonCallback<BaseModel<SettledDto>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("qrcode_content", qrcodeContent);
        OkGo.<BaseModel<SettledDto>>post("http://api.example:8088/public/v2/appUserApi/Client/scan_qrcode").tag(tag).params(params).execute(callback);
    }

    /**
     * Pays a service directly by service_id, with no order number, unlike serviceOrderPay.
     */
    public void serviceQrPay(String token, String payPrice, String serviceId, String payType, JsonCallback<BaseModel<PayResultDto>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("pay_price", payPrice);
        params.put("service_id", serviceId);
        params.put("pay_type", payType);
        OkGo.<BaseModel<PayResultDto>>post("http://api.example:8088/public/v2/appUserApi/ServiceOrder/qrcode_pay").tag(tag).params(params).execute(callback);
    }

    /**
     * Same keys as clientSearchList but on the rec_list path.
     */
    public void clientRecList(String token, String keyword, String page, JsonCallback<BaseModel<ListModel<ClientDto>>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("keyword", keyword);
        params.put("page", page);
        OkGo.<BaseModel<ListModel<ClientDto>>>post("http://api.example:8088/public/v2/appUserApi/Client/rec_list").tag(tag).params(params).execute(callback);
    }

    /**
     * phones is one string for all numbers. The payload nests a Map from String to List of
     * ContactsInfo inside the ListModel, so the callback receives entries grouped by string key.
     */
    public void contactsBookList(String token, String phones, JsonCallback<BaseModel<ListModel<Map<String, List<ContactsInfo>>>>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("phones", phones);
        OkGo.<BaseModel<ListModel<Map<String, List<ContactsInfo>>>>>post("http://api.example:8088/public/v2/appUserApi/Client/phone_list").tag(tag).params(params).execute(callback);
    }

    /**
     * Sends no parameters and parses into ConsumeHomeInfo from the Shop index path, not the
     * HomeInfo that shopHomeInfo uses.
     */
    public void shopHomeInfo107(JsonCallback<BaseModel<ConsumeHomeInfo>> callback) {
        OkGo.<BaseModel<ConsumeHomeInfo>>post("http://api.example:8088/public/v2/appUserApi/Shop/index").tag(tag).execute(callback);
    }

    /**
     * Sends no parameters; the payload is an ArrayList of Strings, like taoBaoTypeList.
     */
    public void jdTypeList(JsonCallback<BaseModel<ArrayList<String>>> callback) {
        OkGo.<BaseModel<ArrayList<String>>>post("http://api.example:8088/public/v2/appUserApi/Jingdong/type_list").tag(tag).execute(callback);
    }

    /**
     * Same keys as taoBaoGoodsList, parsed as JdGoods.
     */
    public void jdGoodsList(String token, String type, String page, JsonCallback<BaseModel<ListModel<JdGoods>>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("type", type);
        params.put("page", page);
        OkGo.<BaseModel<ListModel<JdGoods>>>post("http://api.example:8088/public/v2/appUserApi/Jingdong/product_list").tag(tag).params(params).execute(callback);
    }

    /**
     * Same keys as taoBaoSearchList, posted to the Jingdong search path.
     */
    public void jdSearchList(String token, String keyword, String page, JsonCallback<BaseModel<ListModel<JdGoods>>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("keyword", keyword);
        params.put("page", page);
        OkGo.<BaseModel<ListModel<JdGoods>>>post("http://api.example:8088/public/v2/appUserApi/Jingdong/search_list").tag(tag).params(params).execute(callback);
    }

    /**
     * Same keys as taoBaoLikeList, posted to the Jingdong like-list path.
     */
    public void jdLikeList(String token, String categoryId, String page, JsonCallback<BaseModel<ListModel<JdGoods>>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("category_id", categoryId);
        params.put("page", page);
        OkGo.<BaseModel<ListModel<JdGoods>>>post("http://api.example:8088/public/v2/appUserApi/Jingdong/like_list").tag(tag).params(params).execute(callback);
    }

    /**
     * Same keys as taoBaoLoveAdd; item_content comes from the caller.
     */
    public void jdLoveAdd(String token, String itemId, String itemContent, JsonCallback<BaseModel<Void>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("item_id", itemId);
        params.put("item_content", itemContent);
        OkGo.<BaseModel<Void>>post("http://api.example:8088/public/v2/appUserApi/Jingdong/collect").tag(tag).params(params).execute(callback);
    }

    /**
     * Takes item_ids, so several items can be named in one string.
     */
    public void jdLoveRemove(String token, String itemIds, JsonCallback<BaseModel<Void>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("item_ids", itemIds);
        OkGo.<BaseModel<Void>>post("http://api.example:8088/public/v2/appUserApi/Jingdong/removeCollect").tag(tag).params(params).execute(callback);
    }

    /**
     * Pages through collected items, parsed as JdGoods.
     */
    public void jdCollectList(String token, String page, JsonCallback<BaseModel<ListModel<JdGoods>>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("page", page);
        OkGo.<BaseModel<ListModel<JdGoods>>>post("http://api.example:8088/public/v2/appUserApi/Jingdong/collect_list").tag(tag).params(params).execute(callback);
    }

    /**
     * Sends token and page to the ShortVideo focus-list path, parsed as ShortVideo.
     */
    public void shortVideoFocusList(String token, String page, JsonCallback<BaseModel<ListModel<ShortVideo>>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("page", page);
        OkGo.<BaseModel<ListModel<ShortVideo>>>post("http://api.example:8088/public/v2/appUserApi/ShortVideo/focus_list").tag(tag).params(params).execute(callback);
    }

    /**
     * Sends token and page, parsed as TaoBaoGoods.
     */
    public void taoBaoRecList(String token, String page, JsonCallback<BaseModel<ListModel<TaoBaoGoods>>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("page", page);
        OkGo.<BaseModel<ListModel<TaoBaoGoods>>>post("http://api.example:8088/public/v2/appUserApi/Taobao/rec_list").tag(tag).params(params).execute(callback);
    }

    /**
     * Sends token and page, parsed as JdGoods.
     */
    public void jdRecList(String token, String page, JsonCallback<BaseModel<ListModel<JdGoods>>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("page", page);
        OkGo.<BaseModel<ListModel<JdGoods>>>post("http://api.example:8088/public/v2/appUserApi/Jingdong/rec_list").tag(tag).params(params).execute(callback);
    }
}
