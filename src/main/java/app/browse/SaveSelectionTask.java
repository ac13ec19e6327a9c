/*
 * Runs on a worker thread after the sure button. It turns the checked paths into PlayBean rows,
 * inserts them with a single insertAll call and finishes the activity. Every new row copies
 * category, type, able, mode, text size and color, time, position, size and tag from the
 * fragment's template tempBean. In config mode, the text that M.q returns for each checked path is
 * split into lines of "title,url", and each line becomes a row. Otherwise each checked path
 * becomes one row, and its url and title are chosen by the fragment's tag.
 */
package app.browse;

import app.util.M;

import android.text.TextUtils;

import app.filebrowser.FileUtils;
import app.deviceid.Logger;

import com.zalvenor.adplay.model.PlayBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SaveSelectionTask implements Runnable {
    public final FileSelectFragment fragment;

    public SaveSelectionTask(FileSelectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if(FileSelectFragment.isConfig(fragment)) {
            List<PlayBean> beans = new ArrayList<>();
            for (Map.Entry<String, Boolean> map : FileSelectFragment.getActivity(fragment).fileListFragment.checkedStates.entrySet()) {
                String path = map.getKey();
                // checkedStates can hold paths mapped to false; only paths mapped to true produce
                // rows.
                boolean checked = map.getValue();
                if (checked) {
                    String content = M.q(path);
                    // A null or empty result skips the whole path.
                    if (!TextUtils.isEmpty(content)) {
                        // The pattern splits on a lone \n or a lone \r, so CRLF text leaves empty
                        // strings between lines. For example, "a,b\r\nc,d" gives ["a,b", "",
                        // "c,d"], and the isEmpty check below drops the middle entry.
                        String[] lines = content.split("\n|\r");
                        if (lines != null && lines.length > 0) {
                            for (int i = 0; i < lines.length; i++) {
                                String line = lines[i];
                                if (!TextUtils.isEmpty(line)) {
                                    //每行格式：标题,地址
                                    String[] singleWord = line.split(",");
                                    // Lines with fewer than two fields are dropped and fields
                                    // after the second are ignored. For example,
                                    // "Title,addr,extra" gives title "Title" and url "addr".
                                    if (singleWord.length >= 2) {
                                        String title = singleWord[0];
                                        // Only the url is trimmed, so " addr " becomes "addr"
                                        // while the title keeps its spaces.
                                        String url = (singleWord[1] + "").trim();
                                        String category = FileSelectFragment.getTempBean(fragment).category;
                                        String type = FileSelectFragment.getTempBean(fragment).type;
                                        int able = FileSelectFragment.getTempBean(fragment).able;
                                        int mode = FileSelectFragment.getTempBean(fragment).mode;
                                        int textSize = FileSelectFragment.getTempBean(fragment).textSize;
                                        int textColor = FileSelectFragment.getTempBean(fragment).textColor;
                                        int time = FileSelectFragment.getTempBean(fragment).time;
                                        int x = FileSelectFragment.getTempBean(fragment).x;
                                        int y = FileSelectFragment.getTempBean(fragment).y;
                                        int width = FileSelectFragment.getTempBean(fragment).width;
                                        int height = FileSelectFragment.getTempBean(fragment).height;
                                        String tag = FileSelectFragment.getTempBean(fragment).tag;
                                        // New rows get id 0 here, unlike the single-select branch
                                        // below.
                                        PlayBean bean = new PlayBean(0, able, category, type, url, title, tag, x, y, width, height, 0, textSize, textColor, mode, time, null);
                                        Logger.log(bean.toString());
                                        beans.add(bean);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // insertAll runs once after the loop, even when no line produced a row.
            FileSelectFragment.getDataManager(fragment).insertAll(beans);
        }else {
            Logger.log(FileSelectFragment.getTempBean(fragment).toString());
            List<PlayBean> beans = new ArrayList<>();
            for (Map.Entry<String, Boolean> map : FileSelectFragment.getActivity(fragment).fileListFragment.checkedStates.entrySet()) {
                String path = map.getKey();
                Logger.log(path);
                boolean checked = map.getValue();
                Logger.log(checked);
                if (checked) {
                    // A path already stored for this category is skipped so it is not inserted
                    // twice. Subtitle and text tags are added every time regardless. In
                    // single-select mode selectedPaths is empty, so every checked path passes.
                    if ((fragment.selectedPaths.get(path) == null) || FileSelectFragment.getTag(fragment).equals("30_subtitle") || FileSelectFragment.getTag(fragment).equals("20_text")) {
                        String url = "";
                        String title = "";
                        // Subtitle and text keep the path as url and use M.q's result as the
                        // title. QR and WEB use the trimmed M.q result as url with an empty title.
                        // Video and audio use the file name as the title. Any other tag keeps the
                        // path as url with an empty title.
                        switch (FileSelectFragment.getTag(fragment)) {
                            case "30_subtitle":
                                title = M.q(path);
                                url = path;
                                break;
                            case "20_text":
                                title = M.q(path);
                                url = path;
                                break;
                            case "22_qr":
                                url = "" + M.q(path);
                                url = url.trim();
                                break;
                            case "03_WEB":
                                url = "" + M.q(path);
                                url = url.trim();
                                break;
                            case "00_video":
                                title = FileUtils.getFileName(path);
                                url = path;
                                break;
                            case "05_audio":
                                title = FileUtils.getFileName(path);
                                url = path;
                                break;
                            default:
                                url = path;
                                break;
                        }
                        // In single-select mode the row takes the template's id; otherwise it gets
                        // 0.
                        long id = FileSelectFragment.isSingle(fragment) ? FileSelectFragment.getTempBean(fragment).id : 0;
                        String category = FileSelectFragment.getTempBean(fragment).category;
                        String type = FileSelectFragment.getTempBean(fragment).type;
                        int able = FileSelectFragment.getTempBean(fragment).able;
                        int mode = FileSelectFragment.getTempBean(fragment).mode;
                        int textSize = FileSelectFragment.getTempBean(fragment).textSize;
                        int textColor = FileSelectFragment.getTempBean(fragment).textColor;
                        int time = FileSelectFragment.getTempBean(fragment).time;
                        int x = FileSelectFragment.getTempBean(fragment).x;
                        int y = FileSelectFragment.getTempBean(fragment).y;
                        int width = FileSelectFragment.getTempBean(fragment).width;
                        int height = FileSelectFragment.getTempBean(fragment).height;
                        String tag = FileSelectFragment.getTempBean(fragment).tag;
                        PlayBean bean = new PlayBean(id, able, category, type, url, title, tag, x, y, width, height, 0, textSize, textColor, mode, time, null);
                        // A row whose url came out as "TEMP" is not inserted, which keeps
                        // template-like rows out of the saved selection.
                        if (!"TEMP".equals(bean.url)) {
                            Logger.log(bean.toString());
                            beans.add(bean);
                        }
                    }
                }
            }
            FileSelectFragment.getDataManager(fragment).insertAll(beans);
        }
        // Reached in both modes after the insert, and called from this worker thread.
        FileSelectFragment.getActivity(fragment).finish();
    }
}
