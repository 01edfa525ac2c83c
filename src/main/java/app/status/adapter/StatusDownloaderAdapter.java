/*
 * Lists media files as video or image rows, chosen by each item's mediaType, and lets the user
 * open, share or delete each one. onCreateViewHolder inflates a layout for the view type,
 * onBindViewHolder loads the thumbnail and wires the open and share clicks, and each holder's
 * constructor wires its delete button. Opening starts WPViewStatusActivity with the file's path
 * and name. Sharing builds a FileProvider content URI for the file of the same name under
 * folderPath on external storage and sends it with ACTION_SEND. Deleting is handed to
 * itemClickListener, which the caller assigns after construction.
 */
package app.status.adapter;

import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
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

import d.e.a.a.a.api.DeleteItemListener;
import app.status.fragment.DownloadFragment;
import d.e.a.a.a.parcel.FileParcelItem;
import com.taldadex.statussaver.statussaverapp.statusdownloader.R;
import com.taldadex.statussaver.statussaverapp.statusdownloader.activitys.WPViewStatusActivity;

import java.io.File;
import java.util.ArrayList;

public class StatusDownloaderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    /**
     * Null by default, so delete taps do nothing until a caller assigns it; once set it must be a
     * DownloadFragment, because both holders cast it to that type.
     */
    public DeleteItemListener itemClickListener;
    /**
     * Used to start activities, read string resources and resolve the FileProvider authority from
     * the package name.
     */
    public Context context;
    /**
     * Kept by reference, not copied, so the caller's edits show here once the adapter is notified;
     * getItemCount and every bind read it directly.
     */
    public ArrayList<FileParcelItem> items;
    /**
     * Joined as root + folderPath + name to find the file to share, e.g. root /sdcard and name
     * a.mp4 give /sdcard/WP Status Saver/a.mp4.
     */
    public String folderPath = "/WP Status Saver/";
    public static String TAG = StatusDownloaderAdapter.class.getSimpleName();

    public StatusDownloaderAdapter(ArrayList<FileParcelItem> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the item's mediaType; onCreateViewHolder makes a holder only for 0
        // (video) and 1 (image).
        return items.get(position).mediaType;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Stays null for any other view type, and that null is returned after the error log below.
        RecyclerView.ViewHolder viewHolder = null;

        switch (viewType) {
            case 0:
                // attachToRoot is false because RecyclerView adds the row to the parent itself.
                View viewItem = inflater.inflate(R.layout.layout_whats_video_status_downldr_item, parent, false);
                viewHolder = new DownloaderVideoHolder(viewItem);
                Log.e(TAG, "Video LayoutInflater Show");
                break;
            case 1:
                viewItem = inflater.inflate(R.layout.layout_whats_image_status_downldr_item, parent, false);
                viewHolder = new DownloaderImageHolder(viewItem);
                Log.e(TAG, "Image LayoutInflater Show");

                break;
        }

        if (viewHolder == null) Log.e(TAG, "onCreateViewHolder viewHolder null");

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Switches on mediaType rather than the holder class; the cast below matches only because
        // getItemViewType returns this same value for the position.
        switch (items.get(position).mediaType) {
            case 0: {
                DownloaderVideoHolder viewHolder = (DownloaderVideoHolder) holder;
                // Decodes a frame synchronously on every bind; createVideoThumbnail returns null
                // when no frame can be read, and setImageBitmap(null) then clears the view.
                Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(items.get(position).file.getAbsolutePath(), MediaStore.Images.Thumbnails.MINI_KIND);
                viewHolder.thumbnail.setImageBitmap(bitmap);

                viewHolder.thumbnail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position is the final bind-time value captured by this listener; the
                        // item is looked up from items when tapped.
                        Intent intent = new Intent(context, WPViewStatusActivity.class);
                        intent.putExtra("duration", "0");
                        intent.putExtra("Url", items.get(position).file.getAbsolutePath());
                        // This extra marks the media kind for the viewer; the image branch sends
                        // an "image" extra instead.
                        intent.putExtra("video", "video");
                        intent.putExtra("fileName", items.get(position).file.getName());
                        context.startActivity(intent);
                    }
                });

                viewHolder.shareButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            // Shares the file with the same name under folderPath, not
                            // items.get(position).file itself; the two are the same file only when
                            // the item already lives in that folder.
                            File imageFileToShare = new File(Environment.getExternalStorageDirectory().toString() + folderPath + items.get(position).file.getName());

                            // The authority is the package name plus ".provider" and must match a
                            // FileProvider declared for the app; getUriForFile throws
                            // IllegalArgumentException for a file outside its configured paths,
                            // which the outer catch swallows.
                            Uri fileUri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", imageFileToShare);

                            Intent shareIntent = new Intent();
                            shareIntent.setAction(Intent.ACTION_SEND);
                            // The share text is the download_more_from_link string followed
                            // directly by the package name, with no separator added here.
                            shareIntent.putExtra(Intent.EXTRA_TEXT, context.getResources().getString(R.string.download_more_from_link) + context.getPackageName());
                            shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
                            // FileProvider URIs use the content scheme, so getMimeType takes its
                            // ContentResolver branch.
                            shareIntent.setType(getMimeType(fileUri));
                            // Lets the receiving app read the content URI without holding storage
                            // permission of its own.
                            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            try {
                                // The video share starts ACTION_SEND directly, while the image
                                // branch wraps the same intent in a chooser.
                                context.startActivity(shareIntent);
                            } catch (ActivityNotFoundException ex) {
                                // Thrown when no app handles ACTION_SEND for this type; the user
                                // sees a short toast instead of a crash.
                                Toast.makeText(context.getApplicationContext(), context.getResources().getString(R.string.whatsapp_not_installed), Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            // Any other failure, such as the FileProvider path check, is only
                            // printed to the log with no message to the user.
                            e.printStackTrace();
                        }
                    }

                });

                break;
            }
            case 1: {
                final DownloaderImageHolder viewHolder = (DownloaderImageHolder) holder;

                // Glide loads the file path off the main thread, shows ic_image_24 while loading
                // and ic_info_24 if the load fails; the application context keeps the request from
                // following an activity's lifecycle.
                RequestBuilder<Drawable> urlLoader = Glide.with(context.getApplicationContext())
                        .load(items.get(position).file.getAbsolutePath())
                        .error(R.drawable.ic_info_24)
                        .placeholder(R.drawable.ic_image_24);

                // into() also cancels any earlier load on this recycled ImageView before starting
                // the new one.
                urlLoader.into(viewHolder.thumbnail);

                viewHolder.thumbnail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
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
                            // Same folderPath lookup as the video share, so the same mismatch
                            // between the row's file and the shared file can occur.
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
                                // target app on each share.
                                context.startActivity(Intent.createChooser(shareIntent, "Share"));
                            } catch (ActivityNotFoundException ex) {
                                Toast.makeText(context.getApplicationContext(), context.getResources().getString(R.string.whatsapp_not_installed), Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                break;
            }
        }
    }

    /**
     * Holds the video row's views; the delete click is wired once here at creation, not on each
     * bind, so it reads the holder's current position when tapped.
     */
    public class DownloaderVideoHolder extends RecyclerView.ViewHolder {

        public final ImageView thumbnail;
        public ImageView shareButton, deleteButton;

        public DownloaderVideoHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.imageViewImageMedia);
            CardView cardView = itemView.findViewById(R.id.cardViewVideoMedia);
            shareButton = itemView.findViewById(R.id.imageView_share_v);
            deleteButton = itemView.findViewById(R.id.imageView_delete_v);

            deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition is read at tap time, so a row moved after binding reports
                    // its new index; during a pending layout it is NO_POSITION (-1), and that
                    // value is passed on as is.
                    if (itemClickListener != null) {
                        ((DownloadFragment) itemClickListener).deleteItem(view, getAdapterPosition());
                    }
                }
            });
        }
    }

    /**
     * Same as the video holder, but using the image row's view ids, which lack the _v suffix.
     */
    public class DownloaderImageHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public ImageView shareButton, deleteButton;

        public DownloaderImageHolder(View itemView) {
            super(itemView);

            thumbnail = itemView.findViewById(R.id.imageViewImageMedia);
            CardView cardView = itemView.findViewById(R.id.cardViewImageMedia);
            shareButton = itemView.findViewById(R.id.imageView_share);
            deleteButton = itemView.findViewById(R.id.imageView_delete);

            deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemClickListener != null) {
                        ((DownloadFragment) itemClickListener).deleteItem(view, getAdapterPosition());
                    }
                }
            });
        }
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
