package com.ixvibex.btssolo;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KPopMainActivityTest {
    @Test
    public void listsTheSampleSongs() {
        KPopMainActivity activity = Robolectric.setupActivity(KPopMainActivity.class);
        RecyclerView list = activity.findViewById(R.id.rvSongList);
        assertEquals(4, list.getAdapter().getItemCount());
    }
}
