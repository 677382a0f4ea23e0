// Stand-in for the Flutter renderer's listener, set and cleared on an h6.l0_2.
package io.flutter.embedding.engine.renderer

interface i_2
