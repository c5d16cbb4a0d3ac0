/*
 * Process-wide holder of the last picked picture, null until one is chosen.
 */
package com.filter.camerafilter.mgr

import com.luck.picture.lib.entity.LocalMedia

object SelectedImageManager {
    var selectedLocalMedia: LocalMedia? = null
}
