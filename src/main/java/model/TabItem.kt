package model

import androidx.fragment.app.Fragment

/**
 * A tab: its title, the page it shows and the icons for its two states.
 */
class TabItem(val title: String, val fragment: Fragment, val selectedIcon: Int, val unselectedIcon: Int)
