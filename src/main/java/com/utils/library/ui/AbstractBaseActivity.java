package com.utils.library.ui;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.utils.library.R;

import java.lang.reflect.Modifier;

/**
 * An activity whose content is a view binding: onCreate inflates it, sets it as the content view,
 * makes the screen's ViewModel and then hands over to onCreated.
 */
public abstract class AbstractBaseActivity<VB extends ViewBinding, VM extends ViewModel>
    extends AppCompatActivity {
  private VB binding;

  protected abstract VB setBindinglayout();

  protected abstract Class<VM> getViewModel();

  protected abstract void onCreated(@Nullable Bundle savedInstanceState);

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // getBinding() returns null until this line has run.
    binding = setBindinglayout();
    // The binding's root becomes the content view, so findViewById below searches it.
    setContentView(binding.getRoot());
    // Screens without state of their own name the abstract ViewModel class, which has no instance.
    Class<VM> viewModelClass = getViewModel();
    if (!Modifier.isAbstract(viewModelClass.getModifiers())) {
      // The instance is created and kept in the activity's store, not here; subclasses get the
      // same one by asking a provider again.
      new ViewModelProvider(this).get(viewModelClass);
    }
    // Runs last, so subclasses find the binding, the content view and the ViewModel ready.
    onCreated(savedInstanceState);
  }

  public VB getBinding() {
    return binding;
  }

  /** Shows title in the include_mtoolbar bar and makes its back view close the screen. */
  protected void initToolbar(@StringRes int title) {
    ((TextView) findViewById(R.id.toolbar_title)).setText(title);
    // Only works when the content view includes include_mtoolbar; otherwise findViewById returns
    // null.
    findViewById(R.id.toolbar_back).setOnClickListener(v -> finish());
  }
}
