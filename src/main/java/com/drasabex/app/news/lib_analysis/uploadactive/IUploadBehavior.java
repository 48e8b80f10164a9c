/*
 * Contract for reporting app activation: a version check plus one call each for a custom launch, a
 * day-N custom retention and a system launch, each returning an UploadResult.
 */
package com.drasabex.app.news.lib_analysis.uploadactive;

import com.drasabex.app.news.lib_analysis.entity.UniqueId;

public interface IUploadBehavior {
    boolean supportVerCode(long verCode);

    /**
     * 自定义唤起
     */
    UploadResult reqUploadCustomActive(UniqueId uniqueId);

    /**
     * 自定义次日留存
     */
    UploadResult reqUploadCustomActiveNextDay(int dayNo, UniqueId uniqueId);

    /**
     * 系统唤起
     */
    UploadResult reqUploadSystemActive(UniqueId uniqueId);
}
