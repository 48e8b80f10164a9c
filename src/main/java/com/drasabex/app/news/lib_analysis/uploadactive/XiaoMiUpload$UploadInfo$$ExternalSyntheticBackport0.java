/*
 * Declares an empty final class with no members or behavior.
 */
package com.drasabex.app.news.lib_analysis.uploadactive;

public final class XiaoMiUpload$UploadInfo$$ExternalSyntheticBackport0 {}
