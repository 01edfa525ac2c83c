package app.statuses.core.common.base.status;

import app.status.fragment.StatusFragment;

/**
 * The two folders of the cleaner's "Status" category, relative to external storage: WhatsApp's
 * status cache ("Cache Files") and the statuses this app saved ("Download Files").
 */
public class Constants {
    /**
     * Both reuse StatusFragment's paths, so the cleaner and the status pages read the same
     * folders.
     */
    public static final String statusCachePath = StatusFragment.WHATSAPP_STATUS_PATH;
    public static final String statusDownloadPath = StatusFragment.SAVED_STATUS_PATH;
}
