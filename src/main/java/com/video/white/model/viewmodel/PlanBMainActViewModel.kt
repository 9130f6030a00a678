package com.video.white.model.viewmodel

import androidx.lifecycle.ViewModel

/** The main screen's ViewModel; the screen keeps no state in it yet. */
class PlanBMainActViewModel : ViewModel()
