/*
 * Resolves a product group's header label, accessibility description and icon once in the
 * constructor. It exposes them through plain getters with no change notification. Group ids other
 * than Integer.MAX_VALUE are looked up in the station table product group array. That value
 * instead gets the default group name and the default product icon.
 */
package de.talnolor.location.stationtable.entries;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import de.talnolor.android.R;
import de.talnolor.proguard.KeepViewModel;
import de.talnolor.utils.DrawableUtils;
import de.talnolor.utils.ProductGroupResources;

@KeepViewModel
public class GroupHeaderViewModel {
    private final int groupId;
    private final CharSequence groupName;
    private final Drawable groupIcon;
    private final CharSequence contentDescription;

    public GroupHeaderViewModel(Context context, int groupId) {
        this.groupId = groupId;
        int groupIconResource;
        // Integer.MAX_VALUE marks the default group without a product group entry
        if (groupId != Integer.MAX_VALUE) {
            // A new ProductGroupResources is built for each header. The description puts the same
            // group name into the header suffix string.
            ProductGroupResources pgBuilder = new ProductGroupResources(context, R.array.haf_prodgroups_stationtable);
            groupName = pgBuilder.getGroupName(groupId);
            contentDescription = context.getString(de.talnolor.common.R.string.haf_descr_header_suffix, pgBuilder.getGroupName(groupId));
            groupIconResource = pgBuilder.getGroupIconResId(groupId);
        } else {
            groupName = context.getText(de.talnolor.common.R.string.haf_stationtable_group_default_name);
            contentDescription = context.getString(de.talnolor.common.R.string.haf_descr_header_suffix, context.getString(de.talnolor.common.R.string.haf_stationtable_group_default_name));
            groupIconResource = R.drawable.haf_prod_default;
        }

        // Both branches reach this line, so the icon goes through DrawableUtils.wrapIcon the same
        // way whichever resource id was chosen.
        groupIcon = DrawableUtils.wrapIcon(ContextCompat.a(context, groupIconResource));
    }

    public CharSequence getGroupName() {
        return groupName;
    }

    public Drawable getGroupIcon() {
        return groupIcon;
    }

    public CharSequence getContentDescription() {
        return contentDescription;
    }

    public int getGroupID() {
        return groupId;
    }
}
