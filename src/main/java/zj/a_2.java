/*
 * Declares four queries and a callback e that takes two w_2 nodes and a type.
 */
package zj;

import tj.f_2;

import app.ast.w_2;

public interface a_2 {

    int a(f_2 node, f_2 subText);

    void e(w_2 preNode, w_2 postNode, int type);

    int c();

    char b();

    char d();
}
