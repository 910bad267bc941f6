/*
 * Runs a single photo request as its own activity, either the system gallery, the camera or a full
 * screen preview, and reports the outcome to one listener held in a static field. start stores the
 * listener and packs mode, limit, index and a copy of the list into the Intent. onCreate either
 * builds the preview pager or launches the gallery or camera, but only on the first create.
 * onActivityResult turns the returned photos into cache-file paths and passes them to deliver. In
 * preview mode with delete enabled, finish hands back whatever entries remain.
 */
package com.normero.lib.thirdutils.photo_picker;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Runs one photo request: the system gallery (MODE_PICK), the camera (MODE_CAMERA) or a full
 * screen preview (MODE_PREVIEW). Picked and shot photos are copied into the app cache so callers
 * always get plain file paths.
 */
public class PhotoPickerActivity extends Activity {
    /**
     * The pick and camera modes also serve as the request codes for startActivityForResult, so
     * onActivityResult tells the two cases apart by requestCode.
     */
    static final int MODE_PICK = 1;
    static final int MODE_CAMERA = 2;
    static final int MODE_PREVIEW = 3;
    private static final String KEY_MODE = "mode", KEY_MAX = "max", KEY_PHOTOS = "photos", KEY_INDEX = "index", KEY_DELETE = "delete";
    /**
     * Holds the caller's listener from start until deliver clears it. A second start before
     * delivery replaces the first listener, and the value does not survive process death.
     */
    private static PhotoPickerListener sListener;

    private int mode;
    private ArrayList<String> photos;
    /**
     * The camera writes its output to this file. onSaveInstanceState keeps its path so the file
     * can still be found if the activity is recreated while the camera app is in front.
     */
    private File cameraFile;

    /**
     * The photos list is copied, so deletions made in the preview never touch the caller's list. A
     * null list becomes an empty one, which lets later code call photos.size() without a check.
     */
    static void start(Context context, int mode, int maxCount, ArrayList<String> photos, int index, boolean showDelete,
                      PhotoPickerListener listener) {
        sListener = listener;
        Intent intent = new Intent(context, PhotoPickerActivity.class)
                .putExtra(KEY_MODE, mode).putExtra(KEY_MAX, maxCount).putExtra(KEY_INDEX, index).putExtra(KEY_DELETE, showDelete)
                .putStringArrayListExtra(KEY_PHOTOS, photos == null ? new ArrayList<String>() : new ArrayList<>(photos));
        // A context that is not an activity has no task to start into, so it needs
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mode = getIntent().getIntExtra(KEY_MODE, MODE_PICK);
        // The theme must be set before super.onCreate to take effect. Pick and camera show no UI
        // of their own, so they use a translucent theme.
        setTheme(mode == MODE_PREVIEW ? android.R.style.Theme_Black_NoTitleBar : android.R.style.Theme_Translucent_NoTitleBar);
        super.onCreate(savedInstanceState);
        photos = getIntent().getStringArrayListExtra(KEY_PHOTOS);
        if (savedInstanceState != null && savedInstanceState.getString("cameraFile") != null) {
            cameraFile = new File(savedInstanceState.getString("cameraFile"));
        }
        // The preview is rebuilt on every create. Gallery and camera are launched only when
        // savedInstanceState is null, so a recreated activity waits for the pending result instead
        // of opening the picker a second time.
        if (mode == MODE_PREVIEW) {
            showPreview(getIntent().getIntExtra(KEY_INDEX, 0), getIntent().getBooleanExtra(KEY_DELETE, false));
        } else if (savedInstanceState == null) {
            if (mode == MODE_CAMERA) {
                startCamera();
            } else {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
                // Multiple selection is allowed only when more than one slot is left. For example,
                // max 9 with 3 already chosen leaves 6 slots and gives true, while max 1 with none
                // chosen leaves 1 slot and gives false.
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, getIntent().getIntExtra(KEY_MAX, 1) - photos.size() > 1);
                startActivityForResult(Intent.createChooser(intent, null), MODE_PICK);
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (cameraFile != null) outState.putString("cameraFile", cameraFile.getAbsolutePath());
    }

    /**
     * The output file lives under cache/photo_picker and carries a millisecond timestamp in its
     * name. The camera app gets a FileProvider URI with write permission so it can fill the file.
     */
    private void startCamera() {
        File dir = new File(getCacheDir(), "photo_picker");
        dir.mkdirs();
        cameraFile = new File(dir, "camera_" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        try {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getPackageName() + ".photo_picker.provider", cameraFile));
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } catch (IllegalArgumentException e) {
            // No file provider declared: the camera then returns only a thumbnail bitmap.
            cameraFile = null;
        }
        startActivityForResult(intent, MODE_CAMERA);
    }

    /**
     * result stays null on cancel, or when a pick returns no data. In that case deliver still
     * clears the listener but never calls it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ArrayList<String> result = null;
        if (resultCode == RESULT_OK) {
            if (requestCode == MODE_CAMERA) {
                result = new ArrayList<>();
                // A non-empty cameraFile means the camera wrote the full photo. Otherwise the
                // thumbnail Bitmap in the "data" extra, if there is one, is saved as a JPEG at
                // quality 90. If neither exists, an empty list is delivered.
                if (cameraFile != null && cameraFile.length() > 0) {
                    result.add(cameraFile.getAbsolutePath());
                } else if (data != null && data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
                    File file = newCacheFile();
                    try (OutputStream out = new FileOutputStream(file)) {
                        ((Bitmap) data.getExtras().get("data")).compress(Bitmap.CompressFormat.JPEG, 90, out);
                        result.add(file.getAbsolutePath());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else if (data != null) {
                int max = getIntent().getIntExtra(KEY_MAX, 1);
                // Already selected photos come first, and new ones are appended until the total
                // reaches max. For example, with max 9, 7 already chosen and 4 picked, only the
                // first 2 picks are added.
                result = new ArrayList<>(photos);
                ArrayList<Uri> uris = new ArrayList<>();
                ClipData clip = data.getClipData();
                // ClipData carries a multiple selection. getData is read only when there was no
                // clip, which covers a single pick.
                for (int i = 0; clip != null && i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
                if (uris.isEmpty() && data.getData() != null) uris.add(data.getData());
                for (Uri uri : uris) {
                    if (result.size() >= max) break;
                    String path = toFilePath(uri);
                    // URIs that could not be copied are skipped, so they neither appear in the
                    // result nor use up a slot.
                    if (path != null) result.add(path);
                }
            }
        }
        deliver(result);
        // For pick and camera modes finish does not deliver, so the listener is called only once,
        // here.
        finish();
    }

    private File newCacheFile() {
        File dir = new File(getCacheDir(), "photo_picker");
        dir.mkdirs();
        // nanoTime keeps names distinct when several URIs are copied one after another.
        return new File(dir, "photo_" + System.nanoTime() + ".jpg");
    }

    /**
     * Returns a file: URI's own path unchanged. Any other URI is read through the ContentResolver
     * and copied into a new cache file. Returns null if opening or copying throws.
     */
    private String toFilePath(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        File file = newCacheFile();
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The static listener is cleared before the call, so any later deliver, such as one from
     * finish, does nothing.
     */
    private void deliver(ArrayList<String> result) {
        PhotoPickerListener listener = sListener;
        sListener = null;
        if (listener != null && result != null) {
            listener.onPhotoPickerCallBack(result);
        }
    }

    /**
     * Builds the preview UI in code: a ViewPager of images, a position counter at the top centre,
     * and an optional delete label at the top end. All of them share the photos list.
     */
    private void showPreview(int index, boolean showDelete) {
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        final ViewPager pager = new ViewPager(this);
        final TextView indexView = new TextView(this);
        indexView.setTextColor(Color.WHITE);
        indexView.setPadding(30, 30, 30, 30);
        final PagerAdapter adapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return photos.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(container.getContext());
                String photo = photos.get(position);
                // Entries containing "://" are loaded as URIs, and all others as local file paths.
                Glide.with(PhotoPickerActivity.this).load(photo.contains("://") ? Uri.parse(photo) : Uri.fromFile(new File(photo))).into(imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getItemPosition(Object object) {
                // POSITION_NONE makes the pager rebuild every page after notifyDataSetChanged, so
                // a deleted photo disappears at once.
                return POSITION_NONE;
            }
        };
        pager.setAdapter(adapter);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indexView.setText((position + 1) + "/" + photos.size());
            }
        });
        root.addView(pager);
        root.addView(indexView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        if (showDelete) {
            TextView delete = new TextView(this);
            delete.setText("删除");
            delete.setTextColor(Color.WHITE);
            delete.setPadding(30, 30, 30, 30);
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (photos.isEmpty()) return;
                    // Removes the page currently shown. After the adapter change the pager's
                    // current item points to the next photo, or to the new last one, which is what
                    // the counter then shows.
                    photos.remove(pager.getCurrentItem());
                    adapter.notifyDataSetChanged();
                    if (photos.isEmpty()) {
                        finish();
                    } else {
                        indexView.setText((pager.getCurrentItem() + 1) + "/" + photos.size());
                    }
                }
            });
            root.addView(delete, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        }
        setContentView(root);
        // Clamps the requested index into the list. For example, index 5 with 3 photos gives 2,
        // and -1 gives 0. An empty list gives 0, and the counter stays blank.
        int start = Math.max(0, Math.min(index, photos.size() - 1));
        pager.setCurrentItem(start, false);
        indexView.setText(photos.isEmpty() ? "" : (start + 1) + "/" + photos.size());
    }

    @Override
    public void finish() {
        // Only a preview with delete enabled returns its list. This covers every route to finish:
        // tapping a photo, deleting the last one, or the default back action.
        if (mode == MODE_PREVIEW && getIntent().getBooleanExtra(KEY_DELETE, false)) {
            deliver(photos);
        }
        super.finish();
    }
}
