/*
 * Runs the same rotation as ImageListFragment, but reads a row's time as seconds and converts it
 * to milliseconds.
 */
package app.media.ui;

import com.zalvenor.adplay.model.PlayBean;

/**
 * The banner: the images of the rows loaded for one category and tag in turn, each for the
 * banner's time in seconds.
 */
public class BannerFragment extends ImageListFragment {
    public BannerFragment(String category, String tag) {
        super(category, tag);
    }

    @Override
    public long showTime(PlayBean bean) {
        // A time of 5 gives 5000 ms; the long literal makes the product a long, so large times
        // cannot overflow int.
        return bean.time * 1000L;
    }
}
