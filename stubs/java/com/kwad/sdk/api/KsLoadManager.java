/* Stand-in for the Kuaishou content/ad SDK (com.kwad.sdk, not served by any registry): content
 * loads. loadEntryElement answers onEntryLoad on the main thread with an entry built from the scene,
 * or onError for a no-fill scene id (see stubs.ads.AdStubs.noFill); loadContentPage gives the
 * scene's content page, whose fragment lists plain items built from the scene id and the position. */
package com.kwad.sdk.api;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import stubs.ads.AdStubs;

public class KsLoadManager {
    KsLoadManager() {
    }

    public void loadEntryElement(final KsScene scene, final EntryElementListener<KsEntryElement> listener) {
        AdStubs.post(() -> {
            if (AdStubs.noFill(String.valueOf(scene.getPosId()))) listener.onError(40003, "no fill: " + scene.getPosId());
            else listener.onEntryLoad(new KsEntryElement(scene));
        });
    }

    public KsHorizontalFeedPage loadHorizontalFeedPage(KsScene scene) {
        return new KsHorizontalFeedPage(scene);
    }

    public KsContentPage loadContentPage(KsScene scene) {
        Bundle args = new Bundle();
        args.putLong("posId", scene.getPosId());
        ContentPageFragment fragment = new ContentPageFragment();
        fragment.setArguments(args);
        return () -> fragment;
    }

    public interface EntryElementListener<T> {
        void onError(int code, String message);

        void onEntryLoad(T element);
    }

    /** The content page's fragment: 20 items "Ks content <scene id>#<position>". */
    public static class ContentPageFragment extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            long posId = requireArguments().getLong("posId");
            List<String> items = new ArrayList<>();
            for (int i = 0; i < 20; i++) items.add("Ks content " + posId + "#" + i);
            ListView list = new ListView(inflater.getContext());
            list.setAdapter(new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1, items));
            return list;
        }
    }
}
