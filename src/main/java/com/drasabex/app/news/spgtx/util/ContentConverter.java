/*
 * Converts feed items from the ListDTO shape to the ListDTO1 shape field by field, building new
 * nested objects for user info, video detail, video and cover image entries, and filter words.
 * convertListItem drives the conversion and calls the copy helpers through INSTANCE. Each helper
 * maps a null input to null; each list field maps a null source list to an empty list and skips
 * null elements. getAdPlatformIndex is separate: it reads three stored integers from PrefsCache
 * and picks a platform code from them.
 */
package com.drasabex.app.news.spgtx.util;

import com.drasabex.app.news.spgtx.ui.bean.ContentListBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

public final class ContentConverter {
    public static final ContentConverter INSTANCE = new ContentConverter();

    private ContentConverter() {
    }

    /**
     * Returns null for null input; otherwise it returns a new object filled from the nine getters.
     */
    public final ContentListBean.ResultDTO.ListDTO1.UserInfoDTO copyUserInfo(ContentListBean.ResultDTO.ListDTO.UserInfoDTO userInfoDTO) {
        if (userInfoDTO == null) {
            return null;
        }
        ContentListBean.ResultDTO.ListDTO1.UserInfoDTO copy = new ContentListBean.ResultDTO.ListDTO1.UserInfoDTO();
        copy.setAvatarUrl(userInfoDTO.getAvatarUrl());
        copy.setDescription(userInfoDTO.getDescription());
        copy.setFollow(userInfoDTO.isFollow());
        copy.setFollowerCount(userInfoDTO.getFollowerCount());
        copy.setHomePage(userInfoDTO.getHomePage());
        copy.setName(userInfoDTO.getName());
        copy.setUserId(userInfoDTO.getUserId());
        copy.setUserVerified(userInfoDTO.isUserVerified());
        copy.setVerifiedContent(userInfoDTO.getVerifiedContent());
        return copy;
    }

    /**
     * Copies url, height, width and definition. Cover images reuse this helper because they have
     * the same source and target item types.
     */
    public final ContentListBean.ResultDTO.ListDTO1.VideoDetailDTO.VideoListDTO copyVideoItem(ContentListBean.ResultDTO.ListDTO.VideoDetailDTO.VideoListDTO videoListDTO) {
        if (videoListDTO == null) {
            return null;
        }
        ContentListBean.ResultDTO.ListDTO1.VideoDetailDTO.VideoListDTO copy = new ContentListBean.ResultDTO.ListDTO1.VideoDetailDTO.VideoListDTO();
        copy.setUrl(videoListDTO.getUrl());
        copy.setHeight(videoListDTO.getHeight());
        copy.setWidth(videoListDTO.getWidth());
        copy.setDefinition(videoListDTO.getDefinition());
        return copy;
    }

    /**
     * A null video list becomes an empty list. Null entries inside a non-null list are dropped, so
     * the result can be shorter than the source. Collections.emptyList() is immutable, so adding
     * to it later throws UnsupportedOperationException, unlike the ArrayList built from a non-null
     * source.
     */
    public final ContentListBean.ResultDTO.ListDTO1.VideoDetailDTO copyVideoDetail(ContentListBean.ResultDTO.ListDTO.VideoDetailDTO videoDetailDTO) {
        if (videoDetailDTO == null) {
            return null;
        }
        ContentListBean.ResultDTO.ListDTO1.VideoDetailDTO copy = new ContentListBean.ResultDTO.ListDTO1.VideoDetailDTO();
        copy.setVideoDuration(videoDetailDTO.getVideoDuration());
        List<ContentListBean.ResultDTO.ListDTO.VideoDetailDTO.VideoListDTO> videoList = videoDetailDTO.getVideoList();
        if (videoList != null) {
            ArrayList videoItems = new ArrayList();
            for (ContentListBean.ResultDTO.ListDTO.VideoDetailDTO.VideoListDTO videoListDTO : videoList) {
                ContentListBean.ResultDTO.ListDTO1.VideoDetailDTO.VideoListDTO copyVideoItem = INSTANCE.copyVideoItem(videoListDTO);
                if (copyVideoItem != null) {
                    videoItems.add(copyVideoItem);
                }
            }
            copy.setVideoList(videoItems);
        } else {
            copy.setVideoList(Collections.emptyList());
        }
        return copy;
    }

    /**
     * Copies only id and name.
     */
    public final ContentListBean.ResultDTO.ListDTO1.FilterWordsDTO copyFilterWords(ContentListBean.ResultDTO.ListDTO.FilterWordsDTO filterWordsDTO) {
        if (filterWordsDTO == null) {
            return null;
        }
        ContentListBean.ResultDTO.ListDTO1.FilterWordsDTO copy = new ContentListBean.ResultDTO.ListDTO1.FilterWordsDTO();
        copy.setId(filterWordsDTO.getId());
        copy.setName(filterWordsDTO.getName());
        return copy;
    }

    /**
     * source must be non-null, because its getters are called at once. The id parameter is stored
     * as the new item's request id.
     */
    public final ContentListBean.ResultDTO.ListDTO1 convertListItem(ContentListBean.ResultDTO.ListDTO source, String id) {
        ContentListBean.ResultDTO.ListDTO1 listDTO1 = new ContentListBean.ResultDTO.ListDTO1();
        listDTO1.setAbstract(source.getAbstract());
        listDTO1.setArticleType(source.getArticleType());
        listDTO1.setArticleReadCount(source.getArticleReadCount());
        listDTO1.setArticleUrl(source.getArticleUrl());
        listDTO1.setCoverMode(source.getCoverMode());
        listDTO1.setGroupId(source.getGroupId());
        listDTO1.setHasVideo(source.isHasVideo());
        listDTO1.setPublishTime(source.getPublishTime());
        listDTO1.setShareUrl(source.getShareUrl());
        listDTO1.setTitle(source.getTitle());
        listDTO1.setReqId(id);
        listDTO1.setIsStick(source.isIsStick());
        listDTO1.setDataSource(source.getDataSource());
        listDTO1.setHasAudio(source.isHasAudio());
        listDTO1.setShareCount(source.getShareCount());
        listDTO1.setVideoWatchCount(source.getVideoWatchCount());
        listDTO1.setUseBd(source.getUseBd());
        listDTO1.setVideoUrl(source.getVideoUrl());
        ContentConverter contentConverter = INSTANCE;
        // A null user info or video detail stays null on the result, because the copy helpers
        // return null for null.
        listDTO1.setUserInfo(contentConverter.copyUserInfo(source.getUserInfo()));
        listDTO1.setVideoDetail(contentConverter.copyVideoDetail(source.getVideoDetail()));
        // Cover images follow the same rule as video items: a null list becomes an immutable empty
        // list, and null entries are skipped.
        List<ContentListBean.ResultDTO.ListDTO.VideoDetailDTO.VideoListDTO> coverImages = source.getCoverImages();
        if (coverImages != null) {
            ArrayList coverImageList = new ArrayList();
            for (ContentListBean.ResultDTO.ListDTO.VideoDetailDTO.VideoListDTO videoListDTO : coverImages) {
                ContentListBean.ResultDTO.ListDTO1.VideoDetailDTO.VideoListDTO copyVideoItem = INSTANCE.copyVideoItem(videoListDTO);
                if (copyVideoItem != null) {
                    coverImageList.add(copyVideoItem);
                }
            }
            listDTO1.setCoverImages(coverImageList);
        } else {
            listDTO1.setCoverImages(Collections.emptyList());
        }
        // Filter words follow the same null-list and null-entry rules.
        List<ContentListBean.ResultDTO.ListDTO.FilterWordsDTO> filterWords = source.getFilterWords();
        if (filterWords != null) {
            ArrayList filterWordList = new ArrayList();
            for (ContentListBean.ResultDTO.ListDTO.FilterWordsDTO filterWordsDTO : filterWords) {
                ContentListBean.ResultDTO.ListDTO1.FilterWordsDTO copyFilterWords = INSTANCE.copyFilterWords(filterWordsDTO);
                if (copyFilterWords != null) {
                    filterWordList.add(copyFilterWords);
                }
            }
            listDTO1.setFilterWords(filterWordList);
        } else {
            listDTO1.setFilterWords(Collections.emptyList());
        }
        // The two ad objects are carried over as the getters return them, while the native express
        // view is always null on the new item.
        listDTO1.setmTTFeedAd(source.getmTTFeedAd());
        listDTO1.setmExpressResponse(source.getmExpressResponse());
        listDTO1.setNativeExpressADView(null);
        return listDTO1;
    }

    /**
     * Returns 1, 2 or 3 for the platform whose stored time under KEY_AD_BD_TIME, KEY_AD_CSJ_TIME
     * or KEY_AD_YLH_TIME is largest. With bd 5, csj 9 and ylh 9, max is 9, platforms holds [2, 3],
     * and either is returned. When prefs are unavailable all three read 0 and tie, so any of 1 to
     * 3 can come back. The list is never empty, because max equals at least one of the values.
     */
    public final int getAdPlatformIndex() {
        int bdTime;
        int csjTime;
        int ylhTime;
        PrefsCache bdPrefs = PrefsCache.holder.getInstance();
        if (bdPrefs != null) {
            bdTime = bdPrefs.getInt("KEY_AD_BD_TIME");
        } else {
            bdTime = 0;
        }
        PrefsCache csjPrefs = PrefsCache.holder.getInstance();
        if (csjPrefs != null) {
            csjTime = csjPrefs.getInt("KEY_AD_CSJ_TIME");
        } else {
            csjTime = 0;
        }
        PrefsCache ylhPrefs = PrefsCache.holder.getInstance();
        if (ylhPrefs != null) {
            ylhTime = ylhPrefs.getInt("KEY_AD_YLH_TIME");
        } else {
            ylhTime = 0;
        }
        int max = Math.max(bdTime, Math.max(csjTime, ylhTime));
        List<Integer> platforms = new ArrayList<>();
        if (bdTime == max) {
            platforms.add(1);
        }
        if (csjTime == max) {
            platforms.add(2);
        }
        if (ylhTime == max) {
            platforms.add(3);
        }
        // Several platforms can share the latest time; one of them is picked at random.
        return platforms.get(ThreadLocalRandom.current().nextInt(platforms.size()));
    }
}
