/*
 * Holds a content-list response in three layers: an envelope with a status code and message, a
 * result with the item list, a token with its expiry and a request id, and per-item classes for
 * text, counts, author, video and cover data. Each item can also carry ad objects from the
 * com.bytedance, com.baidu and com.qq.e ad SDKs alongside its content. Those ad fields are
 * transient, so Java serialization of an item skips them. A second item class with its own nested
 * user, video and filter-word classes is not Serializable. A separate short-video class pairs a
 * video with a draw-feed ad. Every class is a plain getter/setter holder with no validation and no
 * shared state.
 */
package com.drasabex.app.news.spgtx.ui.bean;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeUnifiedADData;

import java.io.Serializable;
import java.util.List;

/**
 * Envelope type. It is Serializable along with ResultDTO, ListDTO and ListDTO's nested classes, so
 * a parsed response can be written whole. The ad objects inside each ListDTO are transient and are
 * dropped when that happens.
 */
public class ContentListBean implements Serializable{

/**
 * Status code as a nullable Integer. No success value is defined here, and comparing getCode() to
 * an int unboxes it, which throws NullPointerException when the code was never set.
 */
private Integer code;
private String msg;
/**
 * Payload of the response. It is null when no result was set, and neither the envelope nor its
 * getters guard against that.
 */
private ResultDTO result;

public Integer getCode() {
    return this.code;
}

public String getMsg() {
    return this.msg;
}

public ResultDTO getResult() {
    return this.result;
}

public void setCode(Integer code) {
    this.code = code;
}

public void setMsg(String msg) {
    this.msg = msg;
}

public void setResult(ResultDTO result) {
    this.result = result;
}

/**
 * Result payload. Writing it with Java serialization also needs the concrete List it holds to be
 * Serializable; the ListDTO tree it refers to is.
 */
public static class ResultDTO implements Serializable {

    /**
     * Items in the order they were set. setList keeps the caller's list reference rather than a
     * copy, so later changes to that list show through getList.
     */
    private List<ListDTO> list;
    /**
     * Token and expiry returned next to the item list. The class is declared further down.
     */
    private RegisterResultDTO registerResult;
    /**
     * Capital-R field name, unlike its camel-case siblings. A mapper that binds by field name
     * expects the key spelled exactly this way.
     */
    private String RequestId;

    public List<ListDTO> getList() {
        return this.list;
    }

    public RegisterResultDTO getRegisterResult() {
        return this.registerResult;
    }

    public String getRequestId() {
        return this.RequestId;
    }

    public void setList(List<ListDTO> list) {
        this.list = list;
    }

    public void setRegisterResult(RegisterResultDTO registerResult) {
        this.registerResult = registerResult;
    }

    public void setRequestId(String RequestId) {
        this.RequestId = RequestId;
    }

    /**
     * One feed entry. It can hold content fields, SDK ad references, or both at once, and nothing
     * here enforces which set is filled.
     */
    public static class ListDTO implements Serializable {

        /**
         * Field names keep upper-case initials (Abstract, Title and so on). Renaming one changes
         * the key that a field-name-based mapper looks for, so change the accessor and the wire
         * format together.
         */
        private String Abstract;
        private Integer ArticleReadCount;
        private String ArticleType;
        private Integer CoverMode;
        private String DataSource;
        private String GroupId;
        private Boolean HasAudio;
        private Boolean HasVideo;
        private Boolean IsStick;
        /**
         * Publication time as a nullable Long. This class fixes no unit or epoch, so formatting
         * must follow whoever produced the value.
         */
        private Long PublishTime;
        private String ReqId;
        private Integer ShareCount;
        private String ShareUrl;
        private String Title;
        private UserInfoDTO UserInfo;
        private VideoDetailDTO VideoDetail;
        private Integer VideoWatchCount;
        /**
         * Cover images reuse the video rendition class, so each cover carries Definition, Height,
         * Url and Width. CoverMode is a separate Integer with no values defined here.
         */
        private List<VideoDetailDTO.VideoListDTO> CoverImages;
        /**
         * Uses ListDTO.FilterWordsDTO, not the same-named class nested in ListDTO1. The two are
         * distinct types, so their lists cannot be assigned to each other.
         */
        private List<FilterWordsDTO> FilterWords;

        /**
         * This ad reference and the two below are transient. Java serialization skips all three,
         * so an item that is serialized and read back has them null and the ads must be attached
         * again.
         */
        private transient TTNativeExpressAd mTTFeedAd;
        private transient NativeResponse mExpressResponse;
        /**
         * Typed as Object, so readers must cast to whatever ad class was stored. A wrong cast
         * fails only at runtime, with ClassCastException.
         */
        private transient Object templateBDAd;

        /**
         * Boolean wrapper that is null until set. Writing if (item.getUseBd()) throws
         * NullPointerException when it is null, while Boolean.TRUE.equals(...) treats null as
         * false.
         */
        private Boolean isUseBd;
        /**
         * Both URLs are plain strings with no checks. videoUrl is separate from the URLs in
         * VideoDetail's rendition list, and nothing here keeps them in step.
         */
        private String ArticleUrl;
        private String videoUrl;

        public String getAbstract() {
            return this.Abstract;
        }

        public Integer getArticleReadCount() {
            return this.ArticleReadCount;
        }

        public String getArticleType() {
            return this.ArticleType;
        }


        public String getArticleUrl() {
            return this.ArticleUrl;
        }

        public List<VideoDetailDTO.VideoListDTO> getCoverImages() {
            return this.CoverImages;
        }

        public Integer getCoverMode() {
            return this.CoverMode;
        }

        public String getDataSource() {
            return this.DataSource;
        }

        public List<FilterWordsDTO> getFilterWords() {
            return FilterWords;
        }

        public String getGroupId() {
            return this.GroupId;
        }

        /**
         * Returns the nullable wrapper, not primitive boolean. java.beans introspection only
         * recognises is-prefixed getters for primitive boolean, so tools built on it do not see
         * this as a property.
         */
        public Boolean isHasAudio() {
            return this.HasAudio;
        }

        public Boolean isHasVideo() {
            return this.HasVideo;
        }

        /**
         * Nullable like the other Boolean flags, so callers must decide how an unset value is
         * treated.
         */
        public Boolean isIsStick() {
            return this.IsStick;
        }

        public Long getPublishTime() {
            return this.PublishTime;
        }

        public String getReqId() {
            return this.ReqId;
        }

        public Integer getShareCount() {
            return this.ShareCount;
        }

        public String getShareUrl() {
            return this.ShareUrl;
        }

        public String getTitle() {
            return this.Title;
        }

        public UserInfoDTO getUserInfo() {
            return this.UserInfo;
        }

        public VideoDetailDTO getVideoDetail() {
            return this.VideoDetail;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public Integer getVideoWatchCount() {
            return this.VideoWatchCount;
        }

        public void setAbstract(String Abstract) {
            this.Abstract = Abstract;
        }

        public void setArticleReadCount(Integer ArticleReadCount) {
            this.ArticleReadCount = ArticleReadCount;
        }

        public void setArticleType(String ArticleType) {
            this.ArticleType = ArticleType;
        }


        public void setArticleUrl(String ArticleUrl) {
            this.ArticleUrl = ArticleUrl;
        }

        /**
         * Stores the given list reference as is. Its element type is the video rendition class,
         * matching getCoverImages.
         */
        public void setCoverImages(List<VideoDetailDTO.VideoListDTO> CoverImages) {
            this.CoverImages = CoverImages;
        }

        public void setCoverMode(Integer CoverMode) {
            this.CoverMode = CoverMode;
        }

        public void setDataSource(String DataSource) {
            this.DataSource = DataSource;
        }

        public void setFilterWords(List<FilterWordsDTO> filterWords) {
            FilterWords = filterWords;
        }

        public void setGroupId(String GroupId) {
            this.GroupId = GroupId;
        }

        public void setHasAudio(Boolean HasAudio) {
            this.HasAudio = HasAudio;
        }

        public void setHasVideo(Boolean HasVideo) {
            this.HasVideo = HasVideo;
        }

        public void setIsStick(Boolean IsStick) {
            this.IsStick = IsStick;
        }

        public void setPublishTime(Long PublishTime) {
            this.PublishTime = PublishTime;
        }

        public void setReqId(String ReqId) {
            this.ReqId = ReqId;
        }

        public void setShareCount(Integer ShareCount) {
            this.ShareCount = ShareCount;
        }

        public void setShareUrl(String ShareUrl) {
            this.ShareUrl = ShareUrl;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public void setUserInfo(UserInfoDTO UserInfo) {
            this.UserInfo = UserInfo;
        }

        public void setVideoDetail(VideoDetailDTO VideoDetail) {
            this.VideoDetail = VideoDetail;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public void setVideoWatchCount(Integer VideoWatchCount) {
            this.VideoWatchCount = VideoWatchCount;
        }

        /**
         * Nothing in this class ties this flag to which of the ad fields is populated. Keeping the
         * flag and those fields consistent is up to callers.
         */
        public Boolean getUseBd() {
            return isUseBd;
        }

        public void setUseBd(Boolean useBd) {
            isUseBd = useBd;
        }


        /**
         * Returns the stored SDK instance itself, not a copy. The value is null if none was set or
         * the item came back through deserialization.
         */
        public TTNativeExpressAd getmTTFeedAd() {
            return mTTFeedAd;
        }

        public void setmTTFeedAd(TTNativeExpressAd mTTFeedAd) {
            this.mTTFeedAd = mTTFeedAd;
        }

        /**
         * Hands back exactly the Object given to setTemplateBDAd, with no type check in either
         * direction.
         */
        public Object getTemplateBDAd() {
            return templateBDAd;
        }

        public void setTemplateBDAd(Object templateBDAd) {
            this.templateBDAd = templateBDAd;
        }


        /**
         * Returns the com.baidu.mobads NativeResponse stored by setmExpressResponse. Like the
         * other transient ad fields, it is null after deserialization.
         */
        public NativeResponse getmExpressResponse() {
            return mExpressResponse;
        }

        public void setmExpressResponse(NativeResponse mExpressResponse) {
            this.mExpressResponse = mExpressResponse;
        }

        /**
         * Author data for an item. It is Serializable so it travels with its ListDTO.
         * FollowerCount, UserId and the two Boolean flags are wrappers that may be null.
         */
        public static class UserInfoDTO implements Serializable {

            private String AvatarUrl;
            private String Description;
            private Integer FollowerCount;
            private String HomePage;
            private String Name;
            private Long UserId;
            private Boolean UserVerified;
            private String VerifiedContent;
            /**
             * Follow state as a nullable Boolean, read through isFollow. Null is distinct from
             * false, so unboxing it without a check throws.
             */
            private Boolean Follow;

            public String getAvatarUrl() {
                return this.AvatarUrl;
            }

            public String getDescription() {
                return this.Description;
            }

            public Integer getFollowerCount() {
                return this.FollowerCount;
            }

            public String getHomePage() {
                return this.HomePage;
            }

            public String getName() {
                return this.Name;
            }

            public Long getUserId() {
                return this.UserId;
            }

            public Boolean isUserVerified() {
                return this.UserVerified;
            }

            public String getVerifiedContent() {
                return this.VerifiedContent;
            }

            public void setAvatarUrl(String AvatarUrl) {
                this.AvatarUrl = AvatarUrl;
            }

            public void setDescription(String Description) {
                this.Description = Description;
            }

            public void setFollowerCount(Integer FollowerCount) {
                this.FollowerCount = FollowerCount;
            }

            public void setHomePage(String HomePage) {
                this.HomePage = HomePage;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public void setUserId(Long UserId) {
                this.UserId = UserId;
            }

            public void setUserVerified(Boolean UserVerified) {
                this.UserVerified = UserVerified;
            }

            public void setVerifiedContent(String VerifiedContent) {
                this.VerifiedContent = VerifiedContent;
            }

            public Boolean isFollow() {
                return Follow;
            }


            public void setFollow(Boolean follow) {
                Follow = follow;
            }
        }

        /**
         * Video metadata: a duration plus a list of renditions, each with its own label, size and
         * URL. Picking a rendition is left to callers, and the list may be null or empty.
         */
        public static class VideoDetailDTO implements Serializable {

            /**
             * Duration as a Double with no unit fixed here. A null value must be checked before
             * unboxing to double.
             */
            private Double VideoDuration;
            private List<VideoListDTO> VideoList;

            public Double getVideoDuration() {
                return this.VideoDuration;
            }

            public List<VideoListDTO> getVideoList() {
                return this.VideoList;
            }

            public void setVideoDuration(Double VideoDuration) {
                this.VideoDuration = VideoDuration;
            }

            public void setVideoList(List<VideoListDTO> VideoList) {
                this.VideoList = VideoList;
            }

            /**
             * One rendition or cover image. Width and Height are nullable Integers, so a ratio
             * needs both non-null and a non-zero height; for example, 1280 / 720.0 gives about
             * 1.78.
             */
            public static class VideoListDTO implements Serializable {

                private String Definition;
                private Integer Height;
                private String Url;
                private Integer Width;

                public String getDefinition() {
                    return this.Definition;
                }

                public Integer getHeight() {
                    return this.Height;
                }

                public String getUrl() {
                    return this.Url;
                }

                public Integer getWidth() {
                    return this.Width;
                }

                public void setDefinition(String Definition) {
                    this.Definition = Definition;
                }

                public void setHeight(Integer Height) {
                    this.Height = Height;
                }

                public void setUrl(String Url) {
                    this.Url = Url;
                }

                public void setWidth(Integer Width) {
                    this.Width = Width;
                }
            }
        }

        /**
         * Serializable filter-word entry with a string Id and Name, used by ListDTO's filter-word
         * list.
         */
        public static class FilterWordsDTO implements Serializable {
            private String Id;
            private String Name;

            public String getId() {
                return Id;
            }

            public void setId(String id) {
                Id = id;
            }

            public String getName() {
                return Name;
            }

            public void setName(String name) {
                Name = name;
            }

        }
    }

    /**
     * Access token and expiry from the result. It is Serializable, so the token string is included
     * whenever the whole result is serialized.
     */
    public static class RegisterResultDTO implements Serializable {

        private String accessToken;
        /**
         * Expiry as a nullable Long. This class does not define its unit, or whether it is
         * absolute or relative, so comparing it with the clock must follow the producer's
         * convention.
         */
        private Long expireTime;

        public String getAccessToken() {
            return this.accessToken;
        }

        public Long getExpireTime() {
            return this.expireTime;
        }

        public void setAccessToken(String accessToken) {
            this.accessToken = accessToken;
        }

        public void setExpireTime(Long expireTime) {
            this.expireTime = expireTime;
        }
    }
    /**
     * Item class with the same content fields as ListDTO but not Serializable. It has its own
     * nested user, video and filter-word classes plus two extra com.qq.e ad slots, and is a
     * separate type that cannot stand in for ListDTO.
     */
    public static class ListDTO1 {

        private String Abstract;
        private Integer ArticleReadCount;
        private String ArticleType;
        private Integer CoverMode;
        private String DataSource;
        private String GroupId;
        private Boolean HasAudio;
        private Boolean HasVideo;
        private Boolean IsStick;
        private Long PublishTime;
        private String ReqId;
        private Integer ShareCount;
        private String ShareUrl;
        private String Title;
        /**
         * Resolves to the UserInfoDTO nested in this class, not ListDTO's. The same applies to
         * VideoDetailDTO and the rendition type on the next lines.
         */
        private UserInfoDTO UserInfo;
        private VideoDetailDTO VideoDetail;
        private Integer VideoWatchCount;
        private List<VideoDetailDTO.VideoListDTO> CoverImages;

        /**
         * Ad references from the com.bytedance, com.baidu and com.qq.e SDKs, plus an untyped
         * Object. Any combination may be set at once. Because this class is not Serializable, the
         * transient modifier matters only to tools that honour it.
         */
        private transient TTNativeExpressAd mTTFeedAd;
        private transient NativeResponse mBdExpressResponse;
        /**
         * Holds a NativeUnifiedADData object. It is written by setNativeExpressADView and read by
         * getmNativeExpressADView.
         */
        private transient NativeUnifiedADData mNativeExpressADView;
        private transient NativeExpressADView mTemplateYLHAdView;
        private transient Object templateBDAd;

        private Boolean isUseBd;
        private String ArticleUrl;
        private String videoUrl;

        /**
         * Uses the non-Serializable FilterWordsDTO declared just below, not
         * ListDTO.FilterWordsDTO.
         */
        private List<FilterWordsDTO> FilterWords;
        public List<FilterWordsDTO> getFilterWords() {
            return FilterWords;
        }

        public void setFilterWords(List<FilterWordsDTO> filterWords) {
            FilterWords = filterWords;
        }
        public static class FilterWordsDTO {
            private String Id;
            private String Name;

            public String getId() {
                return Id;
            }

            public void setId(String id) {
                Id = id;
            }

            public String getName() {
                return Name;
            }

            public void setName(String name) {
                Name = name;
            }

        }

        public String getAbstract() {
            return this.Abstract;
        }

        public Integer getArticleReadCount() {
            return this.ArticleReadCount;
        }

        public String getArticleType() {
            return this.ArticleType;
        }

        public String getArticleUrl() {
            return this.ArticleUrl;
        }

        /**
         * The element type is this class's own rendition class, so these lists are not
         * interchangeable with ListDTO's cover lists.
         */
        public List<VideoDetailDTO.VideoListDTO> getCoverImages() {
            return this.CoverImages;
        }

        public Integer getCoverMode() {
            return this.CoverMode;
        }

        public String getDataSource() {
            return this.DataSource;
        }

        public String getGroupId() {
            return this.GroupId;
        }

        public Boolean isHasAudio() {
            return this.HasAudio;
        }

        public Boolean isHasVideo() {
            return this.HasVideo;
        }

        public Boolean isIsStick() {
            return this.IsStick;
        }

        public Long getPublishTime() {
            return this.PublishTime;
        }

        public String getReqId() {
            return this.ReqId;
        }

        public Integer getShareCount() {
            return this.ShareCount;
        }

        public String getShareUrl() {
            return this.ShareUrl;
        }

        public String getTitle() {
            return this.Title;
        }

        public UserInfoDTO getUserInfo() {
            return this.UserInfo;
        }

        public VideoDetailDTO getVideoDetail() {
            return this.VideoDetail;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public Integer getVideoWatchCount() {
            return this.VideoWatchCount;
        }

        public void setAbstract(String Abstract) {
            this.Abstract = Abstract;
        }

        public void setArticleReadCount(Integer ArticleReadCount) {
            this.ArticleReadCount = ArticleReadCount;
        }

        public void setArticleType(String ArticleType) {
            this.ArticleType = ArticleType;
        }

        public void setArticleUrl(String ArticleUrl) {
            this.ArticleUrl = ArticleUrl;
        }

        public void setCoverImages(List<VideoDetailDTO.VideoListDTO> CoverImages) {
            this.CoverImages = CoverImages;
        }

        public void setCoverMode(Integer CoverMode) {
            this.CoverMode = CoverMode;
        }

        public void setDataSource(String DataSource) {
            this.DataSource = DataSource;
        }

        public void setGroupId(String GroupId) {
            this.GroupId = GroupId;
        }

        public void setHasAudio(Boolean HasAudio) {
            this.HasAudio = HasAudio;
        }

        public void setHasVideo(Boolean HasVideo) {
            this.HasVideo = HasVideo;
        }

        public void setIsStick(Boolean IsStick) {
            this.IsStick = IsStick;
        }

        public void setPublishTime(Long PublishTime) {
            this.PublishTime = PublishTime;
        }

        public void setReqId(String ReqId) {
            this.ReqId = ReqId;
        }

        public void setShareCount(Integer ShareCount) {
            this.ShareCount = ShareCount;
        }

        public void setShareUrl(String ShareUrl) {
            this.ShareUrl = ShareUrl;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public void setUserInfo(UserInfoDTO UserInfo) {
            this.UserInfo = UserInfo;
        }

        public void setVideoDetail(VideoDetailDTO VideoDetail) {
            this.VideoDetail = VideoDetail;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public void setVideoWatchCount(Integer VideoWatchCount) {
            this.VideoWatchCount = VideoWatchCount;
        }

        public Boolean getUseBd() {
            return isUseBd;
        }

        public void setUseBd(Boolean useBd) {
            isUseBd = useBd;
        }

        public TTNativeExpressAd getmTTFeedAd() {
            return mTTFeedAd;
        }

        public void setmTTFeedAd(TTNativeExpressAd mTTFeedAd) {
            this.mTTFeedAd = mTTFeedAd;
        }

        public Object getTemplateBDAd() {
            return templateBDAd;
        }

        public void setTemplateBDAd(Object templateBDAd) {
            this.templateBDAd = templateBDAd;
        }

        /**
         * Returns the com.qq.e NativeExpressADView stored by setTemplateYLHAdView, or null if none
         * was set.
         */
        public NativeExpressADView getTemplateYLHAdView() {
            return mTemplateYLHAdView;
        }

        public void setTemplateYLHAdView(NativeExpressADView mTemplateYLHAdView) {
            this.mTemplateYLHAdView = mTemplateYLHAdView;
        }

        /**
         * Uses the same method names as ListDTO, but reads and writes the field
         * mBdExpressResponse. Code handling both item classes can therefore call the same names
         * for the com.baidu response.
         */
        public NativeResponse getmExpressResponse() {
            return mBdExpressResponse;
        }

        public void setmExpressResponse(NativeResponse mBdExpressResponse) {
            this.mBdExpressResponse = mBdExpressResponse;
        }

        public NativeUnifiedADData getmNativeExpressADView() {
            return mNativeExpressADView;
        }

        /**
         * Stores into mNativeExpressADView; the value is read back with getmNativeExpressADView.
         */
        public void setNativeExpressADView(NativeUnifiedADData mNativeExpressADView) {
            this.mNativeExpressADView = mNativeExpressADView;
        }

        /**
         * Author class for ListDTO1, with the same fields as ListDTO.UserInfoDTO but a distinct
         * type. Moving data between the two means copying field by field.
         */
        public static class UserInfoDTO {

            private String AvatarUrl;
            private String Description;
            private Integer FollowerCount;
            private String HomePage;
            private String Name;
            private Long UserId;
            private Boolean UserVerified;
            private String VerifiedContent;
            private Boolean Follow;

            public String getAvatarUrl() {
                return this.AvatarUrl;
            }

            public String getDescription() {
                return this.Description;
            }

            public Integer getFollowerCount() {
                return this.FollowerCount;
            }

            public String getHomePage() {
                return this.HomePage;
            }

            public String getName() {
                return this.Name;
            }

            public Long getUserId() {
                return this.UserId;
            }

            public Boolean isUserVerified() {
                return this.UserVerified;
            }

            public String getVerifiedContent() {
                return this.VerifiedContent;
            }

            public void setAvatarUrl(String AvatarUrl) {
                this.AvatarUrl = AvatarUrl;
            }

            public void setDescription(String Description) {
                this.Description = Description;
            }

            public void setFollowerCount(Integer FollowerCount) {
                this.FollowerCount = FollowerCount;
            }

            public void setHomePage(String HomePage) {
                this.HomePage = HomePage;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public void setUserId(Long UserId) {
                this.UserId = UserId;
            }

            public void setUserVerified(Boolean UserVerified) {
                this.UserVerified = UserVerified;
            }

            public void setVerifiedContent(String VerifiedContent) {
                this.VerifiedContent = VerifiedContent;
            }

            public Boolean isFollow() {
                return Follow;
            }

            public void setFollow(Boolean follow) {
                Follow = follow;
            }
        }

        /**
         * Video metadata for ListDTO1. It has the same duration and rendition list as
         * ListDTO.VideoDetailDTO but is a separate, non-Serializable class.
         */
        public static class VideoDetailDTO {

            private Double VideoDuration;
            private List<VideoListDTO> VideoList;

            public Double getVideoDuration() {
                return this.VideoDuration;
            }

            public List<VideoListDTO> getVideoList() {
                return this.VideoList;
            }

            public void setVideoDuration(Double VideoDuration) {
                this.VideoDuration = VideoDuration;
            }

            public void setVideoList(List<VideoListDTO> VideoList) {
                this.VideoList = VideoList;
            }

            /**
             * Rendition entry for ListDTO1. It shares field names with ListDTO's version, so a
             * field-name-based mapper fills both the same way.
             */
            public static class VideoListDTO {

                private String Definition;
                private Integer Height;
                private String Url;
                private Integer Width;

                public String getDefinition() {
                    return this.Definition;
                }

                public Integer getHeight() {
                    return this.Height;
                }

                public String getUrl() {
                    return this.Url;
                }

                public Integer getWidth() {
                    return this.Width;
                }

                public void setDefinition(String Definition) {
                    this.Definition = Definition;
                }

                public void setHeight(Integer Height) {
                    this.Height = Height;
                }

                public void setUrl(String Url) {
                    this.Url = Url;
                }

                public void setWidth(Integer Width) {
                    this.Width = Width;
                }
            }
        }
    }
}
    /**
     * Short-video entry pairing an image, title and URL with an optional com.bytedance draw-feed
     * ad. It is not Serializable, and its ad field is an ordinary reference that is not transient.
     */
    public static class VideoBean {

        private String image;
        /**
         * Primitive int, so it reads 0 when never set. No specific values are defined in this
         * class.
         */
        private int isAd;
        private String title;
        private String videoUrl;
        /**
         * Boolean wrapper read through getPreloaded. It is null until setPreloaded is called, so
         * callers must not unbox it directly.
         */
        private Boolean isPreloaded;

        private TTDrawFeedAd mTTDrawFeedAd;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public int getIsAd() {
            return isAd;
        }

        public void setIsAd(int isAd) {
            this.isAd = isAd;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public Boolean getPreloaded() {
            return isPreloaded;
        }

        public void setPreloaded(Boolean preloaded) {
            isPreloaded = preloaded;
        }

        public TTDrawFeedAd getmTTDrawFeedAd() {
            return mTTDrawFeedAd;
        }

        public void setmTTDrawFeedAd(TTDrawFeedAd mTTDrawFeedAd) {
            this.mTTDrawFeedAd = mTTDrawFeedAd;
        }
    }
}
