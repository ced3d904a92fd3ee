package ca.pridadex.viewmodels

import androidx.lifecycle.ViewModel

class SplashViewModel : ViewModel()
