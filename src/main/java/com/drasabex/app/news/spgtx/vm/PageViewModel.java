/*
 * Holds a page's index and channel config as LiveData for observers, with the text derived from
 * the index.
 */
package com.drasabex.app.news.spgtx.vm;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.drasabex.app.news.spgtx.entity.Config;

public class PageViewModel extends ViewModel {

    private MutableLiveData<Integer> mIndex = new MutableLiveData<>();
    private MutableLiveData<Config.Data>mChannels=new MutableLiveData<>();
    /**
     * Recomputed by map each time mIndex changes; it has no value until setIndex is first called.
     */
    private LiveData<String> mText = Transformations.map(mIndex, new kotlin.jvm.functions.Function1<Integer, String>() {
        @Override
        public String invoke(Integer input) {
            return "Hello world from section: " + input;
        }
    });

    /**
     * setValue must run on the main thread, as with any MutableLiveData.
     */
    public void setIndex(int index) {
        mIndex.setValue(index);
    }
    public void setChannels(Config.Data dataList){
        mChannels.setValue(dataList);
    }
    public LiveData<Config.Data> getChannels(){
        return mChannels;
    }

    public LiveData<String> getText() {
        return mText;
    }
}
