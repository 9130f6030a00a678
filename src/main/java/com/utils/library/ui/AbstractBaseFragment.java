package com.utils.library.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import java.lang.reflect.Modifier;

/**
 * A fragment whose view is a view binding: onCreateView inflates it, onViewCreated makes the
 * page's ViewModel and hands over to onFragmentViewCreated.
 */
public abstract class AbstractBaseFragment<VB extends ViewBinding, VM extends ViewModel>
    extends Fragment {
  private VB binding;

  protected abstract VB getBinding(LayoutInflater inflater, @Nullable ViewGroup container);

  protected abstract Class<VM> getViewModel();

  protected abstract void onFragmentViewCreated(View view, @Nullable Bundle savedInstanceState);

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    // Implementations must not attach to container, since the fragment manager adds the returned
    // root.
    binding = getBinding(inflater, container);
    return binding.getRoot();
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Pages without state of their own name the abstract ViewModel class, which has no instance.
    Class<VM> viewModelClass = getViewModel();
    if (!Modifier.isAbstract(viewModelClass.getModifiers())) {
      // Scoped to this fragment, so each page keeps its own instance apart from the activity's.
      new ViewModelProvider(this).get(viewModelClass);
    }
    // Called with the binding already set, because onCreateView always runs before onViewCreated.
    onFragmentViewCreated(view, savedInstanceState);
  }

  /**
   * Returns null before onCreateView has run.
   */
  public VB getBinding() {
    return binding;
  }
}
