/*
 * Holds the rows in a mutable list plus a current index. get passes straight through to the list,
 * so a position outside 0..size()-1 throws.
 */
package app.data.mapper;

import com.zalvenor.adplay.model.PlayBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of one frame, in the order the loader gave them; index is the row now playing.
 */
public class Playlist {
    public final List<PlayBean> items = new ArrayList<>();
    public int index;

    public int size() {
        return items.size();
    }

    public PlayBean get(int position) {
        return items.get(position);
    }
}
