/*
 * Click listener shared by all tab views of one TabGroupView. A click ends in handleClick, which
 * selects the fragment tied to the clicked tab. Each click gets a fresh JoinPoint built from the
 * single static part made at class load.
 */
package com.ys7.sass.main.ui.widget;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.ys7.saas.common.core.aop.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class TabGroupView$1 implements View.OnClickListener {
  /**
   * Built once in the static initializer and reused by every click.
   */
  private static JoinPoint.StaticPart staticPart;
  
  final TabGroupView group;
  
  static {
    initPointcut();
  }
  
  TabGroupView$1(TabGroupView group) {
    this.group = group;
  }
  
  private static void initPointcut() {
    Factory factory = new Factory("TabGroupView.java", TabGroupView$1.class);
    staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ys7.sass.main.ui.widget.TabGroupView$1", "android.view.View", "v", "", "void"), 56);
  }
  
  static final void handleClick(TabGroupView$1 listener, View view, JoinPoint joinPoint) {
    // Clicking a tab that is already selected does nothing. Otherwise the fragment held in the
    // view's plain tag, set when the tab view was made, is selected.
    if (!view.isSelected())
      listener.group.selectTab((Fragment)view.getTag()); 
  }
  
  // Routes the click through SingleClickAspect, which then runs handleClick.
  public void onClick(View view) {
    try {
      JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, view);
      SingleClickAspect aspectOf = SingleClickAspect.aspectOf();
      // The order here must match the casts in AjcClosure1.run.
      Object[] state = {this, view, joinPoint};
      aspectOf.singleClickHook(new TabGroupView$1$AjcClosure1(state).linkClosureAndJoinPoint(69648));
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Throws the given Throwable as is, checked ones included, because the cast to T is erased.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
