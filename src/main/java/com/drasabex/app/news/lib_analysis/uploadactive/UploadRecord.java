/*
 * Gson-mapped pair of a date string and a numeric status, serialized as "date" and "status"; the
 * no-argument constructor lets Gson build it with status left at 0.
 */
package com.drasabex.app.news.lib_analysis.uploadactive;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UploadRecord {
    @Expose
    @SerializedName("date")
    public String date;
    @Expose
    @SerializedName("status")
    public long status = 0;
    public UploadRecord(String date, long status){
        this.date = date;
        this.status = status;
    }
    public UploadRecord(){}

    @Override
    public String toString() {
        return "UploadRecord{" +
                "date='" + date + '\'' +
                ", status=" + status +
                '}';
    }
}
