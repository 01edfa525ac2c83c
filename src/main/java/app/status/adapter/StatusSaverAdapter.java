/*
 * Lists status media files as video or image rows, chosen by mediaType, and marks a row as saved
 * when a file with the same name is found in compareItems. Each bind loads a thumbnail and wires
 * three actions: opening the file in WPViewStatusActivity, sharing it, and saving it. Sharing
 * first copies the file into folderPath on external storage with copyFile, which registers the
 * copy with the media scanner, and then sends a FileProvider URI of that copy with ACTION_SEND.
 * Saving is handed to itemClickListener, which the caller sets after construction and which must
 * be a StatusFragment.
 */
package app.status.adapter;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import d.e.a.a.a.api.SaveItemListener;
import app.status.fragment.StatusFragment;
import d.e.a.a.a.parcel.FileParcelItem;
import com.taldadex.statussaver.statussaverapp.statusdownloader.R;
import com.taldadex.statussaver.statussaverapp.statusdownloader.activitys.WPViewStatusActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;

public class StatusSaverAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Null by default, so save taps do nothing until it is set; when set it must be a
     * StatusFragment, because the click handlers cast it to that type.
     */
    public SaveItemListener itemClickListener;
    public Context context;
    /**
     * Held by reference; getItemCount and every bind read the caller's list directly.
     */
    public ArrayList<FileParcelItem> items;
    /**
     * The file names each row is checked against on bind. It is held by reference, so when the
     * caller updates it and notifies the adapter, rows are redrawn with their new save state.
     */
    public ArrayList<FileParcelItem> compareItems;
    /**
     * Destination for shared copies, relative to the external storage root; copyFile creates it
     * when it is missing.
     */
    public String folderPath = "/WP Status Saver/";
    public static String TAG = StatusSaverAdapter.class.getSimpleName();

    public StatusSaverAdapter(ArrayList<FileParcelItem> items, ArrayList<FileParcelItem> compare_items, Context context) {
        this.items = items;
        this.compareItems = compare_items;
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        // The media type is the view type: 0 is a video row and 1 an image row.
        // onCreateViewHolder creates no holder for any other value.
        return items.get(position).mediaType;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Stays null for a view type other than 0 or 1, and that null is returned after the log
        // below.
        RecyclerView.ViewHolder viewHolder = null;

        switch (viewType) {
            case 0:
                // attachToRoot is false because RecyclerView attaches the row to the parent
                // itself.
                View viewItem = inflater.inflate(R.layout.layout_whats_video_status_saver_item, parent, false);
                viewHolder = new SaverVideoHolder(viewItem);
                Log.e(TAG, "Video LayoutInflater Show");
                break;
            case 1:
                viewItem = inflater.inflate(R.layout.layout_whats_image_status_saver_item, parent, false);
                viewHolder = new SaverImageHolder(viewItem);
                Log.e(TAG, "Image LayoutInflater Show");
                break;
        }

        if (viewHolder == null) Log.e(TAG, "onCreateViewHolder viewHolder null");

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The casts below rely on this value matching the getItemViewType that chose the holder.
        switch (items.get(position).mediaType) {
            case 0: {
                SaverVideoHolder saver_viewHolder = (SaverVideoHolder) holder;
                // A row counts as saved when any entry in compareItems has the same file name;
                // directories are not compared. A recycled holder starts from the save icon, every
                // entry is checked, and a match sets the done icon.
                FileParcelItem recordItem = items.get(position);

                saver_viewHolder.downloadButton.setImageResource(R.drawable.ic_download);
                /* Check downloaded or not */
                for (int i = 0; i < compareItems.size(); i++) {
                    String main_item = recordItem.file.getName();
                    String match_item = compareItems.get(i).file.getName();
                    // e.g. a.mp4 against [b.mp4, a.mp4, c.mp4] leaves the done icon, because the
                    // later mismatch with c.mp4 only logs and never resets it.
                    if (main_item.equals(match_item)) {

                        saver_viewHolder.downloadButton.setImageResource(R.drawable.ic_down_complate_24);

                        // Every comparison is logged at error level, so n entries in compareItems
                        // add n log lines to each video bind.
                        Log.e("BGStoreRecycler", "Match = GREEN -- " + main_item + " == " + match_item);
                    } else {
                        Log.e("BGStoreRecycler", "Not Match WHITE - " + main_item + " == " + match_item);
                    }
                }
                /* Thumbnail for video */
                Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(items.get(position).file.getAbsolutePath(), MediaStore.Images.Thumbnails.MINI_KIND);
                // createVideoThumbnail runs synchronously on the binding thread and returns null
                // when no frame can be decoded; setImageBitmap(null) then clears the view.
                saver_viewHolder.thumbnail.setImageBitmap(bitmap);

                saver_viewHolder.thumbnail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Log.e(TAG, "fileName = " + items.get(position).file.getName() + " --- URL = " + items.get(position).file.getAbsolutePath());

                        // Opens the viewer with the file's absolute path as "Url" and its name;
                        // the "video" extra marks the media kind.
                        Intent intent = new Intent(context, WPViewStatusActivity.class);
                        intent.putExtra("duration", "0");
                        intent.putExtra("Url", items.get(position).file.getAbsolutePath());
                        intent.putExtra("video", "video");
                        intent.putExtra("fileName", items.get(position).file.getName());
                        context.startActivity(intent);
                    }
                });

                saver_viewHolder.shareButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            // Copies the status file into folderPath under its own name before
                            // sharing, replacing any earlier copy, so the share sends that copy
                            // and not the original.
                            copyFile(items.get(position).file, new File(Environment.getExternalStorageDirectory().toString() + folderPath + items.get(position).file.getName()));

                            // The same path copyFile has just written.
                            File imageFileToShare = new File(Environment.getExternalStorageDirectory().toString() + folderPath + items.get(position).file.getName());

                            // The authority is the package name plus ".provider"; getUriForFile
                            // throws IllegalArgumentException for a path outside the provider's
                            // configured folders.
                            Uri fileUri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", imageFileToShare);

                            Intent shareIntent = new Intent();
                            shareIntent.setAction(Intent.ACTION_SEND);
                            shareIntent.putExtra(Intent.EXTRA_TEXT, context.getResources().getString(R.string.download_more_from_link) + context.getPackageName());
                            shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
                            // A FileProvider URI has the content scheme, so the type comes from
                            // the ContentResolver.
                            shareIntent.setType(getMimeType(fileUri));
                            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            try {
                                // The video share starts ACTION_SEND directly; the image branch
                                // uses a chooser.
                                context.startActivity(shareIntent);
                            } catch (ActivityNotFoundException ex) {
                                // No app handles ACTION_SEND for this type, so a short toast is
                                // shown instead.
                                Toast.makeText(context.getApplicationContext(), context.getResources().getString(R.string.whatsapp_not_installed), Toast.LENGTH_SHORT).show();
                            }
                        } catch (IOException e) {
                            // An IOException from the copy, e.g. no storage access or a full disk,
                            // shows save_error_message; no other exception type is caught here.
                            e.printStackTrace();
                            Toast.makeText(context, context.getResources().getString(R.string.save_error_message), Toast.LENGTH_SHORT).show();
                        }
                    }
                });

                saver_viewHolder.downloadButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Passes the bind-time position to the fragment, which performs the save.
                        if (itemClickListener != null) {
                            ((StatusFragment) itemClickListener).saveItem(view, position);
                        }
                    }
                });
                break;
            }
            case 1: {
                // The cast holds only because mediaType 1 made this holder in onCreateViewHolder.
                SaverImageHolder viewHolder = (SaverImageHolder) holder;
                // Same name-only match as for video, from an enabled save icon, but the loop stops
                // at the first match so the button stays disabled; each non-matching entry before
                // it re-enables the button.
                FileParcelItem recordItem = items.get(position);
                viewHolder.downloadButton.setImageResource(R.drawable.ic_download);
                viewHolder.downloadButton.setEnabled(true);
                /* Check downloaded or not */
                for (int i = 0; i < compareItems.size(); i++) {
                    String main_item = recordItem.file.getName();
                    String match_item = compareItems.get(i).file.getName();
                    if (main_item.equals(match_item)) {

                        viewHolder.downloadButton.setImageResource(R.drawable.ic_down_complate_24);
                        // A disabled view does not dispatch clicks, so an image that has already
                        // been saved cannot be saved again from this row.
                        viewHolder.downloadButton.setEnabled(false);

                        Log.e("BGStoreRecycler", "Match = GREEN -- " + main_item + " == " + match_item);
                        break;
                    } else {
                        // Runs for each mismatch before a match, or for every entry when nothing
                        // matches, so an unmatched row stays enabled.
                        viewHolder.downloadButton.setEnabled(true);
                        Log.e("BGStoreRecycler", "Not Match WHITE - " + main_item + " == " + match_item);
                    }
                }

                // Glide loads the path off the main thread, shows ic_image_24 while loading and
                // ic_info_24 if the load fails.
                RequestBuilder<Drawable> urlLoader = Glide.with(context.getApplicationContext())
                        .load(items.get(position).file.getAbsolutePath())
                        .error(R.drawable.ic_info_24)
                        .placeholder(R.drawable.ic_image_24);

                // into() cancels any earlier load on this recycled ImageView before starting the
                // new one.
                urlLoader.into(viewHolder.thumbnail);

                viewHolder.thumbnail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Same viewer launch as for video, but with the "image" extra marking the
                        // kind.
                        Intent intent = new Intent(context, WPViewStatusActivity.class);
                        intent.putExtra("duration", "0");
                        intent.putExtra("Url", items.get(position).file.getAbsolutePath());
                        intent.putExtra("image", "image");
                        intent.putExtra("fileName", items.get(position).file.getName());
                        context.startActivity(intent);
                    }
                });
                viewHolder.shareButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            // Same copy-then-share order as for video: the file is copied into
                            // folderPath first, and the copy is what gets shared.
                            copyFile(items.get(position).file, new File(Environment.getExternalStorageDirectory().toString() + folderPath + items.get(position).file.getName()));

                            File imageFileToShare = new File(Environment.getExternalStorageDirectory().toString() + folderPath + items.get(position).file.getName());

                            Uri fileUri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", imageFileToShare);

                            Intent shareIntent = new Intent();
                            shareIntent.setAction(Intent.ACTION_SEND);
                            shareIntent.putExtra(Intent.EXTRA_TEXT, context.getResources().getString(R.string.download_more_from_link) + context.getPackageName());
                            shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
                            shareIntent.setType(getMimeType(fileUri));
                            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            try {
                                // Wrapped in a chooser titled "Share", so the user picks the
                                // target each time.
                                context.startActivity(Intent.createChooser(shareIntent, "Share"));
                            } catch (ActivityNotFoundException ex) {
                                // Shown when no activity can handle the chooser intent.
                                Toast.makeText(context.getApplicationContext(), context.getResources().getString(R.string.whatsapp_not_installed), Toast.LENGTH_SHORT).show();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            Toast.makeText(context, context.getResources().getString(R.string.save_error_message), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                viewHolder.downloadButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Reached only while the button is enabled, i.e. when no name in
                        // compareItems matched this image.
                        if (itemClickListener != null) {
                            ((StatusFragment) itemClickListener).saveItem(view, position);
                        }
                    }
                });
                break;
            }
        }
    }

    /**
     * Looks up the video row's views only; every listener is set in onBindViewHolder, so each bind
     * rewires the listeners for the new position.
     */
    public class SaverVideoHolder extends RecyclerView.ViewHolder {
        public final ImageView thumbnail;
        public ImageView shareButton;
        public ImageView downloadButton;

        public SaverVideoHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.imageViewImageMedia);
            CardView cardView = itemView.findViewById(R.id.cardViewVideoMedia);
            shareButton = itemView.findViewById(R.id.imageView_share_v);
            downloadButton = itemView.findViewById(R.id.imageView_down_v);
        }
    }

    /**
     * Same as the video holder, but with the image row's view ids, which lack the _v suffix.
     */
    public class SaverImageHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public ImageView shareButton;
        public ImageView downloadButton;

        public SaverImageHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.imageViewImageMedia);
            CardView cardView = itemView.findViewById(R.id.cardViewImageMedia);
            shareButton = itemView.findViewById(R.id.imageView_share);
            downloadButton = itemView.findViewById(R.id.imageView_down);
        }
    }

    /**
     * Copies src to dst byte for byte and makes the copy visible to the media store. Missing
     * parent folders are created, dst is created if absent and truncated if present, and then
     * inChannel.size() bytes from src are transferred starting at offset 0. Both channels are
     * closed in finally even when the transfer throws, and any IOException is passed to the
     * caller.
     */
    @SuppressLint("ObsoleteSdkInt")
    public void copyFile(File src, File dst) throws IOException {
        // The result of mkdirs is ignored; if the folder cannot be made, createNewFile throws an
        // IOException instead.
        if (!dst.getParentFile().exists()) dst.getParentFile().mkdirs();
        if (!dst.exists()) dst.createNewFile();
        FileChannel inChannel = null;
        FileChannel outChannel = null;
        try {
            inChannel = new FileInputStream(src).getChannel();
            // FileOutputStream without append truncates dst, so an older copy with the same name
            // is replaced and not appended to.
            outChannel = new FileOutputStream(dst).getChannel();
            // A zero-length src gives a zero-length dst, since the requested count is 0.
            outChannel.transferFrom(inChannel, 0, inChannel.size());
        } finally {
            if (inChannel != null) inChannel.close();
            if (outChannel != null) outChannel.close();
        }

        // Asks the media scanner to index the new file. The completion callback does nothing, so
        // copyFile returns before scanning ends.
        MediaScannerConnection.scanFile(context.getApplicationContext(),
                new String[]{dst.getAbsolutePath()}, null,
                new MediaScannerConnection.OnScanCompletedListener() {
                    @Override
                    public void onScanCompleted(String dst, Uri uri) {
                    }
                });
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(dst));
        context.sendBroadcast(intent);
    }

    public String getMimeType(Uri uri) {
        String mimeType;
        if (uri.getScheme() != null) {
            if (uri.getScheme().equals(ContentResolver.SCHEME_CONTENT)) {
                ContentResolver cr = context.getApplicationContext().getContentResolver();
                mimeType = cr.getType(uri);
            } else {
                String fileExtension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
                mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension.toLowerCase());
            }
        } else {
            mimeType = "*/*";
        }
        return mimeType;
    }
}
