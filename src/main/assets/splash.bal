imageview1|ImageViewWrapper|root|splash.png
