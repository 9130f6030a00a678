package com.video.white.model.viewmodel

import androidx.lifecycle.ViewModel

/** The collected-videos page's ViewModel; the page keeps no state in it yet. */
class PlanBHomeFragmentViewModel : ViewModel()
