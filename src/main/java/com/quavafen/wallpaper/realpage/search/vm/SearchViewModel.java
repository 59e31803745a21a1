/*
 * Supplies the search words from the search_words string array as LiveData. loadSearchWords reads
 * the array through the application context and posts it as a list.
 */
package com.quavafen.wallpaper.realpage.search.vm;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.blankj.utilcode.util.Utils;
import com.quavafen.wallpaper.R;

import java.util.Arrays;
import java.util.List;

/** The search words the search bar shows in turn. */
public class SearchViewModel extends ViewModel {
    private final MutableLiveData<List<String>> searchWords = new MutableLiveData<>();

    public LiveData<List<String>> getSearchWords() {
        return searchWords;
    }

    public void loadSearchWords() {
        // postValue allows this to run off the main thread, and observers receive the list on the
        // main thread. Arrays.asList gives a fixed-size list.
        searchWords.postValue(Arrays.asList(Utils.getApp().getResources().getStringArray(R.array.search_words)));
    }
}
